package app.ui.library

/** The library screen that LibraryStartTask refreshes once its view is drawn. */
class LibraryHost(val fragment: LibraryFragment)
