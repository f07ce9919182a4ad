/*
 * Immutable record of a window, a payload list, attributes and a label, assembled with
 * EnvelopeBuilder and serialized by passing itself to EnvelopeCodec.encode. The builder starts
 * with an empty payload list, null window and attributes, and an empty label, so EMPTY has those
 * values.
 */
package net.eltador;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import codec.EnvelopeCodec;

public final class Envelope {

  public static final EnvelopeBuilder newBuilder() {
    return new EnvelopeBuilder();
  }
  public final Window window;
  public final Window getWindow() {
    return window;
  }

  public final List<Payload> payloads;
  public final List<Payload> getPayloads() {
    return payloads;
  }

  public final Attributes attributes;
  public final Attributes getAttributes() {
    return attributes;
  }

  public final String label;
  public final String getLabel() {
    return label;
  }

  public Envelope(
      Window window,
      List<Payload> payloads,
      Attributes attributes,
      String label
  ) {
    this.window = window;
    // The list is stored as given; only build() wraps it in an unmodifiable view.
    this.payloads = payloads;
    this.attributes = attributes;
    this.label = label;
  }
  public static final Envelope EMPTY = Envelope.newBuilder().build();
  public byte[] toBytes() {
    return EnvelopeCodec.encode(this);
  }

  public static final class EnvelopeBuilder {
    public Window window = null;
    public List<Payload> payloads;
    public Attributes attributes = null;
    public String label = "";

    private void initPayloads() {
      payloads = new ArrayList<Payload>();
    }

    public EnvelopeBuilder() {
      super();
      initPayloads();
    }

    /**
     * The view wraps the builder's own list, so payloads added to this builder after build() also
     * appear in the Envelope already built.
     */
    public Envelope build() {
      return new Envelope(
          window,
          Collections.unmodifiableList(payloads),
          attributes,
          label
      );
    }

    public EnvelopeBuilder setWindow(Window window) {
      this.window = window;
      return this;
    }

    /**
     * Appends in call order and accepts the same payload more than once.
     */
    public EnvelopeBuilder addPayload(Payload payload) {
      payloads.add(payload);
      return this;
    }

    public EnvelopeBuilder setAttributes(Attributes attributes) {
      this.attributes = attributes;
      return this;
    }

    public EnvelopeBuilder setLabel(String label) {
      this.label = label;
      return this;
    }

  }
}
