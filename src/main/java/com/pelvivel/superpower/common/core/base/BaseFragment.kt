/*
 * A Fragment base with an empty initView hook for subclasses to override.
 */
package com.pelvivel.superpower.common.core.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    open fun initView() {}
}
