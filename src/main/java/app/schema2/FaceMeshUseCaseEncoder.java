package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class FaceMeshUseCaseEncoder implements Serializer {
    /**
     * Created before the static block, so both options are still null during construction.
     */
    public static final FaceMeshUseCaseEncoder INSTANCE = new FaceMeshUseCaseEncoder();

    public static final ConfigOption IS_FACE_MESH_ENABLED;

    public static final ConfigOption USE_CASE;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget config = (ConfigTarget) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        // The option's name is this string. isFaceMeshEnabled gets tag 1 and useCase gets tag 2,
        // each used once here.
        ConfigOption.Builder builder0 = ConfigOption.of("isFaceMeshEnabled");
        ProtoFieldBuilder builder1 = new ProtoFieldBuilder();
        builder1.setTag(1);

        IS_FACE_MESH_ENABLED = builder0
                .withField(builder1.build())
                .build();

        ConfigOption.Builder builder2 = ConfigOption.of("useCase");
        ProtoFieldBuilder builder3 = new ProtoFieldBuilder();
        builder3.setTag(2);

        USE_CASE = builder2
                .withField(builder3.build())
                .build();
    }
}
