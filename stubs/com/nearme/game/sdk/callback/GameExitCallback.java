// Stand-in for the outside game-center SDK (com.nearme.game.sdk), which no registry serves: not its code.
package com.nearme.game.sdk.callback;

/**
 * Stand-in for the outside game-center SDK (no registry serves it): the exit callback.
 */
public interface GameExitCallback {
    void exitGame();
}
