package org.greenrobot.tutorial.onboarding

import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.tutorial.R
import org.greenrobot.tutorial.onboarding.transforms.DefaultTransformer

class OnboardingConfig private constructor(
    val activityLayout: Int,
    val pageTransformer: ViewPager2.PageTransformer,
) {
    class Builder {
        private var activityLayout: Int = R.layout.mn_ob_activity_base_onboarding
        private var pageTransformer: ViewPager2.PageTransformer = DefaultTransformer()

        fun build(): OnboardingConfig {
            return OnboardingConfig(activityLayout, pageTransformer)
        }

        /** layout must be @layout/mn_ob_activity_base_onboarding or it's overloaded version */
        fun activityLayout(activityLayout: Int): Builder {
            this.activityLayout = activityLayout
            return this
        }

        fun pageTransformer(transformer: ViewPager2.PageTransformer): Builder {
            pageTransformer = transformer
            return this
        }
    }
}
