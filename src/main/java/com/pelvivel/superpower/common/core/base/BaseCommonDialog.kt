/*
 * A DialogFragment base that builds its view from a binding factory its subclass supplies, such as
 * a binding class's static inflate. It keeps the binding for subclasses, and the binding stays
 * unset until onCreateView runs.
 */
package com.pelvivel.superpower.common.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseCommonDialog<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB

    abstract fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false because the fragment framework attaches the returned root itself; passing
        // true would give the root two parents.
        binding = getViewBinding()(inflater, container, false)
        return binding.root
    }
}
