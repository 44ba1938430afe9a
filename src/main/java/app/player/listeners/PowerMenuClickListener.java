package app.player.listeners;

import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the fragment's power menu on a click on its background; the menu is read at click
 * time, not at construction.
 */
public final class PowerMenuClickListener implements View.OnClickListener {
    public final BasePlayerFragment controller;

    public PowerMenuClickListener(BasePlayerFragment controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        AbstractPowerMenu powerMenu = controller.getPowerMenu();
        // The menu must be built before the first click, or the click throws a null pointer error.
        if (powerMenu != null) {
            powerMenu.dismiss();
        }
        else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
