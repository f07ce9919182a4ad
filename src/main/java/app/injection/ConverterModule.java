/*
 * Turns a NetworkConfig into a new BaseActivity and a BaseActivity into its ElementBuilder,
 * keeping no state of its own; both methods only delegate.
 */
package app.injection;

import uf.ElementBuilder;
import app.core.BaseActivity;
import app.network.NetworkConfig;

public class ConverterModule {

    public ElementBuilder convert(BaseActivity baseActivity) {
        return baseActivity.getElementBuilder();
    }

    public BaseActivity createBaseActivity(NetworkConfig networkConfig) {
        return new BaseActivity(networkConfig);
    }
}
