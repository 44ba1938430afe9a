// Transitional, for landing the fragment base (GUIDE 2) while the classes below don't compile yet: each stands for
// the real class of the same name until it does. Whoever lists the real file in the pom deletes its stand-in here
// (and this file and its <sourceDir> when it is empty): LibraryFragment (src/main/java/app/ui/library/
// LibraryFragment.kt, tabs), QueueFragment and PlayerFragment (app.ui.library, nowplaying).
package app.ui.library

import app.data.model.BaseItem
import app.player.listeners.BasePlayerFragment

open class QueueFragment : BasePlayerFragment<BaseItem>()

open class PlayerFragment : BasePlayerFragment<BaseItem>()
