/*
 * Keeps a 5×5 board as a flat char array, with row r and column c at index r*5+c, 'X' for the
 * human, the digit '0' for the computer and ' ' for an empty cell. checkWinner scans a fixed list
 * of 28 four-cell lines, passes the id of the first match to MainApplication.setTst and returns a
 * game-state code. getComputerMove tries imaginary moves through checkWinner to pick a winning
 * cell, then a blocking cell, then a random empty one. Moves are written with setCell and the
 * board is reset with clearBoard, all on one shared array, so each game after the first needs
 * clearBoard before play.
 */
package game;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * The board array is private, and only the constructor, setCell, clearBoard and getComputerMove
 * write to it; checkWinner only reads it.
 */
public class BoardView extends View {
	/**
	 * checkWinner uses fixed indices from 0 to 24 laid out for a 5×5 grid, so changing SIZE alone
	 * would not change which lines are checked, and a smaller value would make those indices throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private final static int SIZE = 5;
	private final static int BOARD_SIZE = SIZE * SIZE;
	/**
	 * The cell at row r, column c is board[r * SIZE + c]; for example the centre, row 2 column 2,
	 * is index 12.
	 */
	private final char[] board = new char[BOARD_SIZE];
	/**
	 * One generator per view, created with the default seed and used only for the fallback move in
	 * getComputerMove.
	 */
	private final Random random;
	// Ids of the winning lines reported to MainApplication
	final int cell28 = 28;
	/**
	 * Several locals in checkWinner share these names; where such a local is in scope, the code
	 * writes this.cellN to pass the line id rather than the char the local holds.
	 */
	final int cell27 = 27;
	final int cell26 = 26;
	final int cell25 = 25;
	final int cell24 = 24;
	final int cell23 = 23;
	final int cell22 = 22;
	final int cell21 = 21;
	final int cell20 = 20;
	final int cell19 = 19;
	final int cell18 = 18;
	final int cell17 = 17;
	final int cell16 = 16;
	final int cell15 = 15;
	final int cell14 = 14;
	final int cell13 = 13;
	final int cell12 = 12;
	final int cell11 = 11;
	final int cell10 = 10;
	final int cell9 = 9;
	final int cell8 = 8;
	final int cell7 = 7;
	final int cell6 = 6;
	final int cell5 = 5;
	final int cell4 = 4;
	final int cell3 = 3;
	final int cell2 = 2;
	/**
	 * Ids 1–10 are horizontal lines, two per row: id 2r+1 starts at column 0 of row r and id 2r+2
	 * at column 1, so id 5 covers indices 10–13. Ids 11–20 are vertical lines, two per column in
	 * the same way (11+2c and 12+2c), ids 21–24 the down-right diagonals and 25–28 the down-left
	 * ones.
	 */
	final int cell1 = 1;

	/**
	 * Static, so callers can get the cell count without an instance; it always returns 25.
	 */
	public static int getBOARD_SIZE() {
		return BOARD_SIZE;
	}

	public BoardView(Context context) {
		super(context);
		for (int i = 0; i < BOARD_SIZE; i++) {
			board[i] = ' ';
		}
		random = new Random();
	}

	// Returns 0 while the game goes on, 1 for a draw, 2 when X has four in a line and 3 when 0 has
	public int checkWinner() {

		// Lines are checked in a fixed order (X horizontals, '0' horizontals, X verticals, '0'
		// verticals, then X and '0' down-right diagonals, then X and '0' down-left diagonals), and
		// the method returns at the first match, so each call reports at most one id. If both
		// marks had a line, the group order decides: an X vertical alongside a '0' horizontal
		// returns 3.
		char cell12 = board[0];
		char cell13 = board[1];
		char cell14 = board[2];
		// The locals are reassigned as the scan moves on, so a local's name says nothing about its
		// cell; here cell12 holds board[0]. A full row of five X matches this first window and
		// reports id 1, not 2.
		if (cell12 == 'X' && cell13 == 'X' && cell14 == 'X' && board[3] == 'X') {
			MainApplication.setTst(cell1);
			return 2;

		} else {
			// Second window of row 0, indices 1–4; index 0 is not needed, so X on 1–4 with index 0
			// empty still returns 2 with id 2.
			if (cell13 == 'X' && cell14 == 'X' && board[3] == 'X' && board[4] == 'X') {
				MainApplication.setTst(cell2);
				return 2;

			} else {
				// The same two-window pattern repeats for rows 1 to 4, with window starts 5/6,
				// 10/11, 15/16 and 20/21.
				cell12 = board[5];
				if (cell12 == 'X' && board[6] == 'X' && board[7] == 'X' && board[8] == 'X') {
					MainApplication.setTst(cell3);
					return 2;

				} else {

					cell12 = board[6];
					if (cell12 == 'X' && board[7] == 'X' && board[8] == 'X' && board[9] == 'X') {
						MainApplication.setTst(cell4);
						return 2;

					} else {
						cell12 = board[10];
						if (cell12 == 'X' && board[11] == 'X' && board[12] == 'X' && board[13] == 'X') {
							MainApplication.setTst(cell5);
							return 2;

						} else {

							cell12 = board[11];
							if (cell12 == 'X' && board[12] == 'X' && board[13] == 'X' && board[14] == 'X') {
								MainApplication.setTst(cell6);
								return 2;

							} else {
								cell12 = board[15];
								if (cell12 == 'X' && board[16] == 'X' && board[17] == 'X' && board[18] == 'X') {
									MainApplication.setTst(cell7);
									return 2;

								} else {

									cell12 = board[16];
									if (cell12 == 'X' && board[17] == 'X' && board[18] == 'X' && board[19] == 'X') {
										MainApplication.setTst(cell8);
										return 2;
									} else {

										cell12 = board[20];
										if (cell12 == 'X' && board[21] == 'X' && board[22] == 'X' && board[23] == 'X') {
											MainApplication.setTst(cell9);
											return 2;
										} else {

											cell12 = board[21];
											if (cell12 == 'X' && board[22] == 'X' && board[23] == 'X' && board[24] == 'X') {
												MainApplication.setTst(cell10);
												return 2;

											} else {

												// The same ten row windows are now tested for '0',
												// reached only when no X row window matched, and
												// they return 3 with the same ids 1–10.
												char cell22 = board[0];
												char cell23 = board[1];
												char cell24 = board[2];
												// Compares against the digit '0', not the letter O,
												// so a cell set to 'O' would never count toward a
												// line.
												if (cell22 == '0' && cell23 == '0' && cell24 == '0' && board[3] == '0') {
													MainApplication.setTst(cell1);
													return 3;

												} else {
													if (cell23 == '0' && cell24 == '0' && board[3] == '0' && board[4] == '0') {
														MainApplication.setTst(cell2);
														return 3;

													} else {
														cell22 = board[5];
														if (cell22 == '0' && board[6] == '0' && board[7] == '0' && board[8] == '0') {
															MainApplication.setTst(cell3);
															return 3;
														} else {

															cell22 = board[6];
															if (cell22 == '0' && board[7] == '0' && board[8] == '0' && board[9] == '0') {
																MainApplication.setTst(cell4);
																return 3;
															} else {
																cell22 = board[10];
																if (cell22 == '0' && board[11] == '0' && board[12] == '0' && board[13] == '0') {
																	MainApplication.setTst(cell5);

																	return 3;
																} else {

																	cell22 = board[11];
																	if (cell22 == '0' && board[12] == '0' && board[13] == '0' && board[14] == '0') {
																		MainApplication.setTst(cell6);

																		return 3;
																	} else {
																		cell22 = board[15];
																		if (cell22 == '0' && board[16] == '0' && board[17] == '0' && board[18] == '0') {
																			MainApplication.setTst(cell7);

																			return 3;
																		} else {

																			cell22 = board[16];
																			if (cell22 == '0' && board[17] == '0' && board[18] == '0' && board[19] == '0') {
																				MainApplication.setTst(cell8);
																				return 3;
																			} else {

																				cell22 = board[20];
																				if (cell22 == '0' && board[21] == '0' && board[22] == '0' && board[23] == '0') {
																					MainApplication.setTst(cell9);
																					return 3;
																				} else {

																					cell22 = board[21];
																					if (cell22 == '0' && board[22] == '0' && board[23] == '0' && board[24] == '0') {
																						MainApplication.setTst(cell10);
																						return 3;

																					} else {

																						// Vertical windows step by 5: column c runs c, c+5,
																						// c+10, c+15 for the first window and c+5 to c+20
																						// for the second, e.g. column 0 gives 0-5-10-15 (id
																						// 11) and 5-10-15-20 (id 12).
																						char cell32 = board[0];
																						char cell33 = board[5];
																						char cell34 = board[10];
																						if (cell32 == 'X' && cell33 == 'X' && cell34 == 'X' && board[15] == 'X') {
																							MainApplication.setTst(cell11);
																							return 2;

																						} else {
																							if (cell33 == 'X' && cell34 == 'X' && board[15] == 'X' && board[20] == 'X') {
																								// The local cell12 declared above shadows the field
																								// here, so without this. the name would refer to a
																								// board char instead of the line id.
																								MainApplication.setTst(this.cell12);
																								return 2;

																							} else {
																								cell13 = board[1];
																								char cell15 = board[6];
																								char cell16 = board[11];
																								// Column 1: indices 1, 6, 11, 16 for id 13 and 6–21
																								// for id 14; the middle three cells are held in
																								// locals shared by both tests.
																								if (cell13 == 'X' && cell15 == 'X' && cell16 == 'X' && board[16] == 'X') {
																									MainApplication.setTst(this.cell13);
																									return 2;

																								} else {
																									if (cell15 == 'X' && cell16 == 'X' && board[16] == 'X' && board[21] == 'X') {
																										MainApplication.setTst(this.cell14);
																										return 2;

																									} else {
																										cell14 = board[2];
																										char cell17 = board[7];
																										if (cell14 == 'X' && cell17 == 'X' && board[12] == 'X' && board[17] == 'X') {
																											MainApplication.setTst(this.cell15);
																											return 2;

																										} else {
																											// Second window of column 2 (7-12-17-22, id 16);
																											// columns 3 and 4 follow with ids 17–20.
																											cell17 = board[7];
																											if (cell17 == 'X' && board[12] == 'X' && board[17] == 'X' && board[22] == 'X') {
																												MainApplication.setTst(this.cell16);
																												return 2;
																											} else {
																												cell24 = board[3];
																												char cell18 = board[8];
																												if (cell24 == 'X' && cell18 == 'X' && board[13] == 'X' && board[18] == 'X') {
																													MainApplication.setTst(this.cell17);
																													return 2;
																												} else {
																													cell18 = board[8];
																													if (cell18 == 'X' && board[13] == 'X' && board[18] == 'X' && board[23] == 'X') {
																														MainApplication.setTst(this.cell18);
																														return 2;
																													} else {
																														cell14 = board[4];
																														char cell19 = board[9];
																														if (cell14 == 'X' && cell19 == 'X' && board[14] == 'X' && board[19] == 'X') {
																															MainApplication.setTst(this.cell19);
																															return 2;
																														} else {
																															cell19 = board[9];
																															if (cell19 == 'X' && board[14] == 'X' && board[19] == 'X' && board[24] == 'X') {
																																MainApplication.setTst(cell20);
																																return 2;
																															} else {

																																// The '0' vertical windows follow in the same order
																																// and with the same ids 11–20 as the X ones.
																																cell32 = board[0];
																																cell33 = board[5];
																																cell34 = board[10];
																																if (cell32 == '0' && cell33 == '0' && cell34 == '0' && board[15] == '0') {
																																	MainApplication.setTst(cell11);
																																	return 3;

																																} else {
																																	if (cell33 == '0' && cell34 == '0' && board[15] == '0' && board[20] == '0') {
																																		MainApplication.setTst(this.cell12);
																																		return 3;

																																	} else {
																																		cell13 = board[1];
																																		cell15 = board[6];
																																		cell16 = board[11];
																																		if (cell13 == '0' && cell15 == '0' && cell16 == '0' && board[16] == '0') {
																																			MainApplication.setTst(this.cell13);
																																			return 3;

																																		} else {
																																			if (cell15 == '0' && cell16 == '0' && board[16] == '0' && board[21] == '0') {
																																				MainApplication.setTst(this.cell14);
																																				return 3;

																																			} else {
																																				cell14 = board[2];
																																				cell17 = board[7];
																																				if (cell14 == '0' && cell17 == '0' && board[12] == '0' && board[17] == '0') {
																																					MainApplication.setTst(this.cell15);
																																					return 3;

																																				} else {
																																					cell17 = board[7];
																																					if (cell17 == '0' && board[12] == '0' && board[17] == '0' && board[22] == '0') {
																																						MainApplication.setTst(this.cell16);
																																						return 3;
																																					} else {
																																						cell24 = board[3];
																																						cell18 = board[8];
																																						if (cell24 == '0' && cell18 == '0' && board[13] == '0' && board[18] == '0') {
																																							MainApplication.setTst(this.cell17);
																																							return 3;
																																						} else {
																																							cell18 = board[8];
																																							if (cell18 == '0' && board[13] == '0' && board[18] == '0' && board[23] == '0') {
																																								MainApplication.setTst(this.cell18);
																																								return 3;
																																							} else {
																																								cell14 = board[4];
																																								cell19 = board[9];
																																								if (cell14 == '0' && cell19 == '0' && board[14] == '0' && board[19] == '0') {
																																									MainApplication.setTst(this.cell19);
																																									return 3;
																																								} else {
																																									cell19 = board[9];
																																									if (cell19 == '0' && board[14] == '0' && board[19] == '0' && board[24] == '0') {
																																										MainApplication.setTst(cell20);

																																										return 3;
																																									} else {
																																										// Down-right diagonals step by 6: 5-11-17-23 is id
																																										// 21, 0-6-12-18 is id 22, 6-12-18-24 is id 23 and
																																										// 1-7-13-19 is id 24. A full five-cell main diagonal
																																										// of X fails id 21, which needs index 5, and so
																																										// reports id 22.
																																										cell14 = board[5];
																																										cell15 = board[11];
																																										cell16 = board[17];
																																										if (cell14 == 'X' && cell15 == 'X' && cell16 == 'X' && board[23] == 'X') {
																																											MainApplication.setTst(cell21);
																																											return 2;

																																										} else {
																																											cell14 = board[0];
																																											cell15 = board[6];
																																											cell16 = board[12];
																																											if (cell14 == 'X' && cell15 == 'X' && cell16 == 'X' && board[18] == 'X') {
																																												MainApplication.setTst(this.cell22);
																																												return 2;

																																											} else {
																																												cell14 = board[6];
																																												cell15 = board[12];
																																												cell16 = board[18];
																																												if (cell14 == 'X' && cell15 == 'X' && cell16 == 'X' && board[24] == 'X') {
																																													MainApplication.setTst(this.cell23);
																																													return 2;

																																												} else {
																																													cell14 = board[1];
																																													cell15 = board[7];
																																													cell16 = board[13];
																																													if (cell14 == 'X' && cell15 == 'X' && cell16 == 'X' && board[19] == 'X') {
																																														MainApplication.setTst(this.cell24);
																																														return 2;
																																													} else {
																																														// The '0' down-right diagonals use the same four
																																														// windows and ids as the X ones above.
																																														cell14 = board[5];
																																														cell15 = board[11];
																																														cell16 = board[17];
																																														if (cell14 == '0' && cell15 == '0' && cell16 == '0' && board[23] == '0') {
																																															MainApplication.setTst(cell21);

																																															return 3;
																																														} else {
																																															cell14 = board[0];
																																															cell15 = board[6];
																																															cell16 = board[12];
																																															if (cell14 == '0' && cell15 == '0' && cell16 == '0' && board[18] == '0') {
																																																MainApplication.setTst(this.cell22);

																																																return 3;
																																															} else {
																																																cell14 = board[6];
																																																cell15 = board[12];
																																																cell16 = board[18];
																																																if (cell14 == '0' && cell15 == '0' && cell16 == '0' && board[24] == '0') {
																																																	MainApplication.setTst(this.cell23);

																																																	return 3;
																																																} else {
																																																	cell14 = board[1];
																																																	cell15 = board[7];
																																																	cell16 = board[13];
																																																	if (cell14 == '0' && cell15 == '0' && cell16 == '0' && board[19] == '0') {
																																																		MainApplication.setTst(this.cell24);
																																																		return 3;

																																																	} else {
																																																		// Down-left diagonals step by 4: 3-7-11-15 is id 25,
																																																		// 4-8-12-16 is id 26, 8-12-16-20 is id 27 and
																																																		// 9-13-17-21 is id 28. Every window starts in column
																																																		// 3 or 4 and ends in column 0 or 1.
																																																		cell24 = board[3];
																																																		char cell25 = board[7];
																																																		char cell26 = board[11];
																																																		if (cell24 == 'X' && cell25 == 'X' && cell26 == 'X' && board[15] == 'X') {
																																																			MainApplication.setTst(this.cell25);
																																																			return 2;

																																																		} else {
																																																			cell24 = board[4];
																																																			cell26 = board[8];
																																																			char cell27 = board[16];
																																																			// cell27 is loaded from board[16] and kept for the
																																																			// next test, which also needs index 16.
																																																			if (cell24 == 'X' && cell26 == 'X' && board[12] == 'X' && cell27 == 'X') {
																																																				MainApplication.setTst(this.cell26);
																																																				return 2;
																																																			} else {
																																																				cell26 = board[8];
																																																				if (cell26 == 'X' && board[12] == 'X' && cell27 == 'X' && board[20] == 'X') {
																																																					MainApplication.setTst(this.cell27);
																																																					return 2;
																																																				} else {
																																																					cell24 = board[9];
																																																					if (cell24 == 'X' && board[13] == 'X' && board[17] == 'X' && board[21] == 'X') {
																																																						MainApplication.setTst(cell28);

																																																						return 2;
																																																					} else {
																																																						// The '0' down-left diagonals use the same windows
																																																						// and ids as the X ones.
																																																						cell24 = board[3];
																																																						cell25 = board[7];
																																																						cell26 = board[11];
																																																						if (cell24 == '0' && cell25 == '0' && cell26 == '0' && board[15] == '0') {
																																																							MainApplication.setTst(this.cell25);
																																																							return 3;
																																																						} else {
																																																							cell24 = board[4];
																																																							cell26 = board[8];
																																																							cell27 = board[16];
																																																							if (cell24 == '0' && cell26 == '0' && board[12] == '0' && cell27 == '0') {
																																																								MainApplication.setTst(this.cell26);
																																																								return 3;
																																																							} else {
																																																								cell26 = board[8];
																																																								if (cell26 == '0' && board[12] == '0' && cell27 == '0' && board[20] == '0') {
																																																									MainApplication.setTst(this.cell27);
																																																									return 3;
																																																								} else {
																																																									cell24 = board[9];
																																																									// Last of the 28 lines; falling through from here
																																																									// means no line was found for either mark.
																																																									if (cell24 == '0' && board[13] == '0' && board[17] == '0' && board[21] == '0') {
																																																										MainApplication.setTst(cell28);

																																																										return 3;
																																																									}
																																																								}
																																																							}
																																																						}
																																																					}
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}

																																			}
																																		}
																																	}
																																}

																															}
																														}
																													}
																												}
																											}
																										}

																									}
																								}
																							}
																						}

																					}
																				}
																			}
																		}
																	}

																}
															}
														}
													}
												}

											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when no line was found. Any empty (' ') cell means play
		// goes on, so only a full board with no line counts as a draw.
		for (int i = 0; i < BOARD_SIZE; i++) {
			char cell = board[i];
			if (cell == ' ') {
				return 0; // Game in progress
			}
		}
		// The line scan runs before the empty-cell scan, so a move that fills the last cell and
		// completes a line returns 2 or 3, not 1.
		return 1; // Draw
	}

	/**
	 * Needed before a new game, since checkWinner and getComputerMove treat only ' ' as empty.
	 */
	public void clearBoard() {
		for (int i = 0; i < BOARD_SIZE; i++) {
			board[i] = ' ';
		}
	}

	/**
	 * Writes without checks: position must be 0–24 or an ArrayIndexOutOfBoundsException is thrown,
	 * and an occupied cell is overwritten. Only 'X' and the digit '0' count toward lines and only
	 * ' ' counts as empty, so any other char blocks the cell for both sides.
	 */
	public void setCell(char letter, int position) {
		board[position] = letter;
	}

	/**
	 * Always plays '0' and writes the chosen cell itself, so the returned index is already marked.
	 * It assumes no line exists yet: checkWinner stops at the first line in its fixed order, so an
	 * existing X horizontal would make every first-pass trial return 2 and hide a '0' win. Each of
	 * the first two passes calls checkWinner once per empty cell, so an empty board costs up to 50
	 * scans.
	 */
	public int getComputerMove() {
		// First, try to win

		for (int i = 0; i < BOARD_SIZE; i++) {
			char cell = board[i];
			if (cell == ' ') {
				// When a trial completes a line, checkWinner also calls MainApplication.setTst
				// with that line's id, even though the move is imaginary.
				board[i] = '0'; // Perform imaginary move
				if (checkWinner() == 3) { // If the computer wins
					setCell('0', i); // Perform actual move
					return i;
				}
				// Restores ' ' so a trial that does not win leaves the board unchanged; without
				// it, every tried cell would stay '0'.
				board[i] = cell; // Revert imaginary move
			}
		}
		// Try to block the player from winning
		for (int i = 0; i < BOARD_SIZE; i++) {
			char cell = board[i];
			if (cell == ' ') {
				board[i] = 'X'; // Perform imaginary move
				if (checkWinner() == 2) { // If the human would win
					setCell('0', i); // Block them
					return i;
				}
				board[i] = cell; // Revert imaginary move
			}
		}
		// If no risky cells, select a random empty cell
		int randomIndex;
		// Retries until it hits an empty (' ') cell. On a full board this loop
		// never ends, so it relies on the empty cell required above.
		do {
			// nextInt(BOARD_SIZE) draws uniformly from 0 to 24, so with k empty cells the loop
			// takes 25/k draws on average, e.g. 5 draws with five empty cells.
			randomIndex = random.nextInt(BOARD_SIZE);
		} while (board[randomIndex] != ' ');

		setCell('0', randomIndex);
		return randomIndex;
	}
}
