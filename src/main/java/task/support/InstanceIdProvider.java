/*
 * Keeps a random UUID as the ML Kit instance id in private shared preferences, creating and
 * storing it on first request. The registered component requires MlKitContext and Context, and its
 * factory builds the provider from the Context.
 */
package task.support;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class InstanceIdProvider {

  private static final String ML_SDK_KEY_INSTANCE_ID = "ml_sdk_instance_id";

  public final Context context;

  /**
   * Declares MlKitContext and Context as required, while the factory reads only Context.
   */
  public static final Component component =
          Component.builder(InstanceIdProvider.class)
                  .add(Dependency.required(MlKitContext.class))
                  .add(Dependency.required(Context.class))
                  .factory(new InstanceIdFactory())
                  .build();

  /**
   * Synchronized so two threads cannot both find no id and store different UUIDs; apply writes to
   * disk later, but the in-memory preferences return the new value at once.
   */
  public synchronized String getInstanceId() {
    String instanceId = getPreferences().getString(ML_SDK_KEY_INSTANCE_ID, null);
    if (instanceId != null) {
      return instanceId;
    }
    instanceId = UUID.randomUUID().toString();
    getPreferences().edit().putString(ML_SDK_KEY_INSTANCE_ID, instanceId).apply();
    return instanceId;
  }

  public final SharedPreferences getPreferences() {
    return context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
  }

  public InstanceIdProvider(Context context) {
    this.context = context;
  }
}
