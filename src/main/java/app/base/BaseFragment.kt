package app.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A page of the app, made from its layout.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
