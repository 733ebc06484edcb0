/*
 * Handles a tap on a game card: the card model is read from the tapped view's tag, the card dialog
 * is closed, and the activity then shows that card.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

import com.garvoza.zbx.model.game.GameCardModel;

class CardSelectClickListener implements android.view.View.OnClickListener {
    final MorraGameController panel;

    CardSelectClickListener(MorraGameController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        GameCardModel gameCard = (GameCardModel) view.getTag();
        panel.dismissCardDialog();
        panel.activity.showGameCard(gameCard);
    }
}
