/*
 * Populates an EncoderRegistry by pairing each schema class with the singleton INSTANCE of its
 * encoder, one register call per type, 122 calls in all. Most pairs follow the MessageN to
 * MessageNEncoder pattern, with N running from 1 to 122. Where a named type takes a number's
 * place, such as InferenceLog at 7 or Scale at 40, its encoder carries a different name. configure
 * keeps no state of its own, so every effect lands in the registry passed in. A class with no call
 * here, such as UnregisteredMessage, gets no encoder from this configurator.
 */
package app.schema;

import encoding.EncoderRegistrar;
import encoding.EncoderRegistry;

// Registers the encoder for every message type.
public final class SchemaConfigurator implements EncoderRegistrar {
  /**
   * Shared stateless instance typed as the EncoderRegistrar interface, so callers can hand it to
   * any code that accepts a registrar without creating a new configurator.
   */
  public static final EncoderRegistrar INSTANCE = new SchemaConfigurator();

  @Override
  public final void configure(EncoderRegistry registry) {
    // Message1 opens the run; each MessageN class is paired with the MessageNEncoder.INSTANCE of
    // the same number.
    registry.register(Message1.class, Message1Encoder.INSTANCE);
    registry.register(Message2.class, Message2Encoder.INSTANCE);
    registry.register(Message3.class, Message3Encoder.INSTANCE);
    registry.register(Message4.class, Message4Encoder.INSTANCE);
    registry.register(Message5.class, Message5Encoder.INSTANCE);
    registry.register(Message6.class, Message6Encoder.INSTANCE);
    // InferenceLog takes slot 7 in the numbered run and is paired with InferenceLogSchema rather
    // than a MessageNEncoder.
    registry.register(InferenceLog.class, InferenceLogSchema.INSTANCE);
    registry.register(Message8.class, Message8Encoder.INSTANCE);
    // Value, built through ValueBuilder, is paired with LoadingDialog.INSTANCE; its fields are
    // timestampMicros, kind and enabled.
    registry.register(Value.class, LoadingDialog.INSTANCE);
    registry.register(Message10.class, Message10Encoder.INSTANCE);
    // TypeDims and OptionsError fill slots 11 and 12, each with an encoder named after its type
    // plus Schema.
    registry.register(TypeDims.class, TypeDimsSchema.INSTANCE);
    registry.register(OptionsError.class, OptionsErrorSchema.INSTANCE);
    registry.register(Message13.class, Message13Encoder.INSTANCE);
    registry.register(Message14.class, Message14Encoder.INSTANCE);
    registry.register(Message15.class, Message15Encoder.INSTANCE);
    // PromptView at slot 16 uses PromptViewState as its encoder.
    registry.register(PromptView.class, PromptViewState.INSTANCE);
    registry.register(Message17.class, Message17Encoder.INSTANCE);
    registry.register(Message18.class, Message18Encoder.INSTANCE);
    registry.register(Message19.class, Message19Encoder.INSTANCE);
    registry.register(Message20.class, Message20Encoder.INSTANCE);
    registry.register(Message21.class, Message21Encoder.INSTANCE);
    registry.register(Message22.class, Message22Encoder.INSTANCE);
    // ErrorCode and DetectorOptionsErrorCode fill slots 23 and 24, with encoders named after them.
    registry.register(ErrorCode.class, ErrorCodeEncoder.INSTANCE);
    registry.register(DetectorOptionsErrorCode.class, DetectorOptionsErrorCodeEncoder.INSTANCE);
    registry.register(Message25.class, Message25Encoder.INSTANCE);
    registry.register(Message26.class, Message26Encoder.INSTANCE);
    registry.register(Message27.class, Message27Encoder.INSTANCE);
    registry.register(Message28.class, Message28Encoder.INSTANCE);
    registry.register(Message29.class, Message29Encoder.INSTANCE);
    registry.register(Message30.class, Message30Encoder.INSTANCE);
    registry.register(Message31.class, Message31Encoder.INSTANCE);
    registry.register(Message32.class, Message32Encoder.INSTANCE);
    registry.register(Message33.class, Message33Encoder.INSTANCE);
    registry.register(Message34.class, Message34Encoder.INSTANCE);
    registry.register(Message35.class, Message35Encoder.INSTANCE);
    registry.register(Message36.class, Message36Encoder.INSTANCE);
    registry.register(Message37.class, Message37Encoder.INSTANCE);
    registry.register(Message38.class, Message38Encoder.INSTANCE);
    registry.register(Message39.class, Message39Encoder.INSTANCE);
    // Scale, built through ScaleBuilder and holding one Float, fills slot 40 and is paired with
    // ScaleEncoder.
    registry.register(Scale.class, ScaleEncoder.INSTANCE);
    registry.register(Message41.class, Message41Encoder.INSTANCE);
    registry.register(Message42.class, Message42Encoder.INSTANCE);
    registry.register(Message43.class, Message43Encoder.INSTANCE);
    registry.register(Message44.class, Message44Encoder.INSTANCE);
    registry.register(Message45.class, Message45Encoder.INSTANCE);
    // Slots 46 to 48 hold three named types whose encoders are Adapter classes.
    registry.register(InferenceRequest.class, InferenceRequestAdapter.INSTANCE);
    registry.register(ModelConfig.class, ModelConfigAdapter.INSTANCE);
    registry.register(InferenceEvent.class, InferenceEventAdapter.INSTANCE);
    // Message49 through Message56 are each paired with their same-numbered MessageNEncoder class.
    registry.register(Message49.class, Message49Encoder.INSTANCE);
    registry.register(Message50.class, Message50Encoder.INSTANCE);
    registry.register(Message51.class, Message51Encoder.INSTANCE);
    registry.register(Message52.class, Message52Encoder.INSTANCE);
    registry.register(Message53.class, Message53Encoder.INSTANCE);
    registry.register(Message54.class, Message54Encoder.INSTANCE);
    registry.register(Message55.class, Message55Encoder.INSTANCE);
    registry.register(Message56.class, Message56Encoder.INSTANCE);
    registry.register(Message57.class, Message57Encoder.INSTANCE);
    registry.register(Message58.class, Message58Encoder.INSTANCE);
    registry.register(Message59.class, Message59Encoder.INSTANCE);
    registry.register(Message60.class, Message60Encoder.INSTANCE);
    // Model fills slot 61, with ModelSchema as its encoder.
    registry.register(Model.class, ModelSchema.INSTANCE);
    registry.register(Message62.class, Message62Encoder.INSTANCE);
    registry.register(Message63.class, Message63Encoder.INSTANCE);
    registry.register(Message64.class, Message64Encoder.INSTANCE);
    registry.register(Message65.class, Message65Encoder.INSTANCE);
    registry.register(Message66.class, Message66Encoder.INSTANCE);
    registry.register(Message67.class, Message67Encoder.INSTANCE);
    registry.register(Message68.class, Message68Encoder.INSTANCE);
    registry.register(Message69.class, Message69Encoder.INSTANCE);
    registry.register(Message70.class, Message70Encoder.INSTANCE);
    registry.register(Message71.class, Message71Encoder.INSTANCE);
    registry.register(Message72.class, Message72Encoder.INSTANCE);
    registry.register(Message73.class, Message73Encoder.INSTANCE);
    registry.register(Message74.class, Message74Encoder.INSTANCE);
    registry.register(Message75.class, Message75Encoder.INSTANCE);
    registry.register(Message76.class, Message76Encoder.INSTANCE);
    registry.register(Message77.class, Message77Encoder.INSTANCE);
    registry.register(Message78.class, Message78Encoder.INSTANCE);
    registry.register(Message79.class, Message79Encoder.INSTANCE);
    registry.register(Message80.class, Message80Encoder.INSTANCE);
    registry.register(Message81.class, Message81Encoder.INSTANCE);
    registry.register(Message82.class, Message82Encoder.INSTANCE);
    registry.register(Message83.class, Message83Encoder.INSTANCE);
    registry.register(Message84.class, Message84Encoder.INSTANCE);
    registry.register(Message85.class, Message85Encoder.INSTANCE);
    registry.register(Message86.class, Message86Encoder.INSTANCE);
    registry.register(Message87.class, Message87Encoder.INSTANCE);
    registry.register(Message88.class, Message88Encoder.INSTANCE);
    registry.register(Message89.class, Message89Encoder.INSTANCE);
    registry.register(Message90.class, Message90Encoder.INSTANCE);
    registry.register(Message91.class, Message91Encoder.INSTANCE);
    registry.register(Message92.class, Message92Encoder.INSTANCE);
    registry.register(Message93.class, Message93Encoder.INSTANCE);
    registry.register(Message94.class, Message94Encoder.INSTANCE);
    registry.register(Message95.class, Message95Encoder.INSTANCE);
    registry.register(Message96.class, Message96Encoder.INSTANCE);
    registry.register(Message97.class, Message97Encoder.INSTANCE);
    registry.register(Message98.class, Message98Encoder.INSTANCE);
    registry.register(Message99.class, Message99Encoder.INSTANCE);
    registry.register(Message100.class, Message100Encoder.INSTANCE);
    registry.register(Message101.class, Message101Encoder.INSTANCE);
    registry.register(Message102.class, Message102Encoder.INSTANCE);
    registry.register(Message103.class, Message103Encoder.INSTANCE);
    registry.register(Message104.class, Message104Encoder.INSTANCE);
    registry.register(Message105.class, Message105Encoder.INSTANCE);
    registry.register(Message106.class, Message106Encoder.INSTANCE);
    // DetectorError fills slot 107 and is paired with DetectorErrorSchema.
    registry.register(DetectorError.class, DetectorErrorSchema.INSTANCE);
    registry.register(Message108.class, Message108Encoder.INSTANCE);
    registry.register(Message109.class, Message109Encoder.INSTANCE);
    registry.register(Message110.class, Message110Encoder.INSTANCE);
    registry.register(Message111.class, Message111Encoder.INSTANCE);
    registry.register(Message112.class, Message112Encoder.INSTANCE);
    registry.register(Message113.class, Message113Encoder.INSTANCE);
    registry.register(Message114.class, Message114Encoder.INSTANCE);
    registry.register(Message115.class, Message115Encoder.INSTANCE);
    registry.register(Message116.class, Message116Encoder.INSTANCE);
    registry.register(Message117.class, Message117Encoder.INSTANCE);
    registry.register(Message118.class, Message118Encoder.INSTANCE);
    registry.register(Message119.class, Message119Encoder.INSTANCE);
    registry.register(Message120.class, Message120Encoder.INSTANCE);
    registry.register(Message121.class, Message121Encoder.INSTANCE);
    // Message122 is the last registration, so the numbered run ends here.
    registry.register(Message122.class, Message122Encoder.INSTANCE);
  }
}
