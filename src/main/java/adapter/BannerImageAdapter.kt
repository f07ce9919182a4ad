package adapter

import com.ellerix.main.bean.BuyBannerBean
import com.youth.banner.holder.BannerImageHolder

/** The purchase page's banner: the picture of each [BuyBannerBean]. */
class BannerImageAdapter(list: List<BuyBannerBean>) :
    com.youth.banner.adapter.BannerImageAdapter<BuyBannerBean>(list) {

    override fun onBindView(holder: BannerImageHolder, data: BuyBannerBean, position: Int, size: Int) {
        holder.imageView.setImageResource(data.icon)
    }
}
