/*
 * A protobuf-lite message holding a name string and a version value of type u6e5u6e5u6e0_2. The
 * Builder's setters call the static setters on its own instance, so every change goes through the
 * null-rejecting field setters. A single default instance is built and registered when the class
 * loads. dynamicMethod is the hook the protobuf runtime calls to create instances, builders,
 * message info and the lazily built parser, all from that default instance.
 */
package app.manifest;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.u6e5u6e5u6e0_2;

public final class NamedVersion extends
        GeneratedMessageLite<app.manifest.NamedVersion, app.manifest.NamedVersion.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Starting name_ non-null means getName never returns null, and setNameField keeps that by
     * rejecting null.
     */
    public NamedVersion() {
        name_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    public String getName() {
        return name_;
    }

    private void setNameField(String value) {
        // Throws NullPointerException on null
        value.getClass();
        this.name_ = value;
    }

    public static void setName(app.manifest.NamedVersion message, String value) {
        message.setNameField(value);
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    /**
     * Stays null until a value is set, so getVersion has to fall back to the default.
     */
    private u6e5u6e5u6e0_2 version_;

    /**
     * Returns the version, or its default instance when unset.
     */
    public u6e5u6e5u6e0_2 getVersion() {
        return version_ == null ? u6e5u6e5u6e0_2.ۥۣۢ() : version_;
    }

    public final void setVersionField(u6e5u6e5u6e0_2 value) {
        // Throws NullPointerException on null
        value.getClass();
        this.version_ = value;
    }

    public static void setVersion(NamedVersion message,
                                  u6e5u6e5u6e0_2 value) {
        message.setVersionField(value);
    }

    public static NamedVersion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke,
                                      Object arg0,
                                      Object arg1) {
        // Each case answers one runtime request; any request without a case falls through to the
        // exception below.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.manifest.NamedVersion();
            }
            case NEW_BUILDER: {
                return new app.manifest.NamedVersion.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names of the backing fields that newMessageInfo binds to the message's field
                // layout.
                Object[] objects = new Object[]{
                        "name_",
                        "version_",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily created with double-checked locking
                Parser<app.manifest.NamedVersion> parser = PARSER;
                if (parser == null) {
                    synchronized (app.manifest.NamedVersion.class) {
                        // Re-reading inside the lock stops two threads that both saw null from
                        // each storing a different parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<app.manifest.NamedVersion>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returning 1 makes the runtime treat every instance as initialized, so the SET
                // request below has nothing to record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final app.manifest.NamedVersion DEFAULT_INSTANCE;
    static {
        // Registering with the runtime lets generic code find the default instance by class before
        // DEFAULT_INSTANCE is read.
        NamedVersion defaultInstance = new NamedVersion();
        GeneratedMessageLite.registerDefaultInstance(NamedVersion.class,
                defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static app.manifest.NamedVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes a parser stored by one thread fully visible to threads that read it outside
     * the lock.
     */
    private static volatile Parser<app.manifest.NamedVersion> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<app.manifest.NamedVersion, app.manifest.NamedVersion.Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            // The builder starts out sharing the immutable default instance.
            super(app.manifest.NamedVersion.defaultInstance());
        }

        public Builder setName(String value) {
            // copyOnWrite gives the builder its own copy before the first change, so the shared
            // default instance is never mutated.
            copyOnWrite();
            app.manifest.NamedVersion.setName(instance, value);
            return this;
        }

        public Builder setVersion(u6e5u6e5u6e0_2 value) {
            copyOnWrite();
            app.manifest.NamedVersion.setVersion(instance, value);
            return this;
        }
    }

    public static app.manifest.NamedVersion.Builder newBuilder() {
        // createBuilder starts from DEFAULT_INSTANCE, so an unset version reads back as its
        // default.
        return DEFAULT_INSTANCE.createBuilder();
    }
}
