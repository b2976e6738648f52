package com.pelvivel.superpower.common.core.base.annotation

/** Marks a fragment whose status bar style StatusBarHelper sets. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BindStatusBar
