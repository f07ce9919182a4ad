package app.media;

import com.ellerix.aimaker.test.model.CreateVideoBean;
import com.ellerix.main.bean.AiCreateImageRequest;
import com.ellerix.main.utils.text2img.ConsistentContextText2ImageUtils;

import app.maker.VideoBeanUtilsKt;

import java.util.List;

import app.image.TxtToImageService;

import app.imageloader.JsonExtKt;

import kotlin.Unit;

import functions.BindingInflater;
import coroutines.Continuation;
import intrinsics.IntrinsicsKt;
import lazy.LazyKt;
import lazy.LazyValue;

public final class VideoCreationRepository {

  public final LazyValue legacyGenerator$delegate =
      LazyKt.lazy(() -> new TxtToImageService());

  public final LazyValue contextGenerator$delegate =
      LazyKt.lazy(() -> new ConsistentContextText2ImageUtils());

  public static Object generateDefault(VideoCreationRepository repository, CreateVideoBean bean, List imageList, AiCreateImageRequest request, boolean regenerate, BindingInflater callback, Continuation continuation, int mask, Object marker) {
    if ((mask & 8) != 0) {
      regenerate = false;
    }

    return repository.generate(bean, imageList, request, regenerate, callback, continuation);
  }

  public final TxtToImageService getLegacyGenerator() {
    return (TxtToImageService)this.legacyGenerator$delegate.getValue();
  }

  public final ConsistentContextText2ImageUtils getContextGenerator() {
    return (ConsistentContextText2ImageUtils)this.contextGenerator$delegate.getValue();
  }

  public final Object generateByScreenName(String screenName, List imageList, List selectedList, BindingInflater callback, Continuation continuation) {
    Object result = this.getLegacyGenerator().regenerateImages(screenName, imageList, selectedList, callback, continuation);
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public final Object generateByBean(CreateVideoBean bean, List imageList, List selectedList, BindingInflater callback, Continuation continuation) {
    String showName;
    if (VideoBeanUtilsKt.isCharacterConsistent(bean)) {
      Object contextResult = this.getContextGenerator().regenerateImages(bean, imageList, selectedList, callback, continuation);
      return contextResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? contextResult : Unit.INSTANCE;
    } else {
      TxtToImageService legacyGenerator = this.getLegacyGenerator();
      showName = bean.getScreen().getShowName();
      Object result = legacyGenerator.regenerateImages(showName, imageList, selectedList, callback, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
  }

  public final Object generate(CreateVideoBean bean, List imageList, AiCreateImageRequest request, boolean regenerate, BindingInflater callback, Continuation continuation) {
    boolean consistent;
    String requestLog;
    if (VideoBeanUtilsKt.isCharacterConsistent(bean)) {
      consistent = true;
    } else {
      consistent = false;
    }

    String requestText = "request = " + JsonExtKt.toJson(request);
    requestLog = requestText;
    if (requestText == null) {
      requestLog = "null";
    }

    Logger.d(requestLog);
    StringBuilder builder = (new StringBuilder()).append("是否使用角色一致功能 ");
    String consistentLog = builder.append(consistent).toString();
    if (consistentLog == null) {
      consistentLog = "null";
    }

    Logger.d(consistentLog);
    EventTracker.INSTANCE.logEvent("Video_Creation_TTP", "Source", "processing");
    Object result;
    if (consistent) {
      result = this.getContextGenerator().generateImages(imageList, request, regenerate, callback, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    } else if (VideoBeanUtilsKt.isSpecialMode(bean)) {
      result = this.getLegacyGenerator().generateSpecialImages(imageList, request, regenerate, callback, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    } else {
      result = this.getLegacyGenerator().generateImages(imageList, request, regenerate, callback, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
  }
}
