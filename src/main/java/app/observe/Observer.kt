package app.observe

/**
 * Observer of an [ObservableValue].
 */
interface Observer
