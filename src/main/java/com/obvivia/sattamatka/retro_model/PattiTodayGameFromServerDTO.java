package com.obvivia.sattamatka.retro_model;

/**
 * Today's game as the server holds it. Only a status of "showgame" counts; it carries the
 * balances as text.
 */
public class PattiTodayGameFromServerDTO extends BetReplyDTO {
}
