package com.obvivia.sattamatka.retro_model;

/**
 * The reply to a saved bet. Only a status of "betcreated" counts; it carries the new main
 * and winning balances as text.
 */
public class ZalrorioBikhreCreateBetResponseDTO extends BetReplyDTO {
}
