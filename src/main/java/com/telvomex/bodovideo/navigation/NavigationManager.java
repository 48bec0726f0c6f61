/*
 * Callbacks that switch the displayed fragment: by position with a user-trigger flag, or to
 * favourites.
 */
package com.telvomex.bodovideo.navigation;

public interface NavigationManager {

    void defaultFragment(int position,boolean triggeredByUser);
    void favouriteFragment();

}
