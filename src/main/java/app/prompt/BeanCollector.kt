package app.prompt

import com.ellerix.main.bean.ModelBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the selected model and notifies the view model when one is present
 */
class BeanCollector(
    private val viewModel: VideoCreateViewModel
) : FlowCollector<ModelBean?> {

    override suspend fun emit(value: ModelBean?) {
        onBeanReceived(value)
    }

    suspend fun onBeanReceived(bean: ModelBean?) {
        // Null emissions are ignored, so clearing the selection never calls onModelSelected.
        if (bean != null) {
            onModelSelected(this.viewModel)
        }
    }
}
