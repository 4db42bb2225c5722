/*
 * Keeps paging enabled and leaves each page untouched during the transform.
 */
package org.greenrobot.tutorial.onboarding.transforms

import android.view.View

class DefaultTransformer : ABaseTransformer() {
    override fun isPagingEnabled(): Boolean = true

    override fun onTransform(page: View, position: Float) {

    }
}
