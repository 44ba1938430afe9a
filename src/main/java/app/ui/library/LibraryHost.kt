package app.ui.library

/** The library screen that UpdateControlsRunnable refreshes once its view is drawn. */
class LibraryHost(val fragment: LibraryFragment)
