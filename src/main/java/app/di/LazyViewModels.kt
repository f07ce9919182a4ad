package app.di

/** Koin's Java entry points: LazyViewModels.inject(Class) gives a Lazy resolved from the global Koin. */
typealias LazyViewModels = org.koin.java.KoinJavaComponent
