/*
 * Keeps the cells of a 9 by 9 five-in-a-row game in an 81-cell char array, where index i is row
 * i/9 and column i%9, and each cell holds ' ' when free or 'X' or the digit '0' when taken.
 * setMove writes moves, and evaluateBoard scans every five-cell window for a finished line or a
 * full board. getComputerMove places a '0' by putting temporary marks on free cells and calling
 * evaluateBoard after each one. Whenever a line is found, its window number goes to the static
 * MainApplication.setTst, so that shared value changes during real checks and during trial probes
 * alike. clearBoard returns every cell to ' ' for a new game.
 */
package game2;

import android.content.Context;
import android.view.View;

import com.lorletec.tictactoeemoji.MainApplication;

import java.util.Random;

/**
 * The game state is board plus the random generator, and every method shown works on board in
 * place. The temporary marks made inside getComputerMove are therefore visible in board until each
 * probe is undone.
 */
public class TicTacToeView extends View {
	/**
	 * Static accessor for the cell count, used as the loop bound in evaluateBoard and
	 * getComputerMove. The hard-coded indices in evaluateBoard still assume exactly 81 cells laid
	 * out as a 9 by 9 grid.
	 */
	public static int getBOARD_SIZE() {
		return BOARD_SIZE;
	}
	/**
	 * 81 is 9 rows times 9 columns. Changing this value alone would not resize the game, because
	 * board is allocated with the literal 81 and evaluateBoard names fixed indices up to 80.
	 */
	private final static int BOARD_SIZE=81;

	/**
	 * Cells are stored row by row: index 40 is row 4, column 4, since 40/9 = 4 and 40%9 = 4. Any
	 * character other than 'X' or '0' counts as free in both evaluateBoard and getComputerMove.
	 */
	private final char[] board=new char [81]; 
	/**
	 * Only the fallback step of getComputerMove uses this generator. It is created without a seed,
	 * so its choices differ from run to run.
	 */
	private final Random random;

	/**
	 * Starts with every cell free and a new generator, so a freshly built view begins in the same
	 * state clearBoard produces.
	 */
	public TicTacToeView(Context context) {
		super(context);
		for (int i=0;i<BOARD_SIZE;i++) board[i]=' ';
		random = new Random();
	}
	
	// Returns 2 when X has five in a line, 3 when 0 has, 1 when the board is full, else 0.
	public int  evaluateBoard(){
		// Horizontal windows come first. Row r covers indices 9r to 9r+8, and a run of five can
		// start at columns 0 to 4, which gives 45 windows numbered 1 to 45 in the order checked.
		// The number is row*5 + startColumn + 1. For example, the run 29 to 33 is row 3 starting
		// at column 2, so 3*5 + 2 + 1 = 18, which matches its setTst(18) branch. Each branch
		// stores its number and returns at once, so only the first matched window is reported.
		if(board[0]=='X'&&board[1]=='X'&&board[2]=='X'&&board[3]=='X'&&board[4]=='X'){
			MainApplication.setTst(1);
			return 2;}
		if(board[1]=='X'&&board[2]=='X'&&board[3]=='X'&&board[4]=='X'&&board[5]=='X') {
			MainApplication.setTst(2);
			return 2;}
		if(board[2]=='X'&&board[3]=='X'&&board[4]=='X'&&board[5]=='X'&&board[6]=='X') {
			MainApplication.setTst(3);
			return 2;}
		if(board[3]=='X'&&board[4]=='X'&&board[5]=='X'&&board[6]=='X'&&board[7]=='X'){
			MainApplication.setTst(4);
			return 2;}
		if(board[4]=='X'&&board[5]=='X'&&board[6]=='X'&&board[7]=='X'&&board[8]=='X'){
			MainApplication.setTst(5);
			return 2;}
		// Row 1 starts at index 9, so its windows run from 9-13 to 13-17 and are numbered 6 to 10.
		// No window spans two rows, because the last start in each row is column 4, whose run ends
		// at column 8.
		if(board[9]=='X'&&board[10]=='X'&&board[11]=='X'&&board[12]=='X'&&board[13]=='X'){
			MainApplication.setTst(6);
			return 2;}
		if(board[10]=='X'&&board[11]=='X'&&board[12]=='X'&&board[13]=='X'&&board[14]=='X'){
			MainApplication.setTst(7);
			return 2;}
		if(board[11]=='X'&&board[12]=='X'&&board[13]=='X'&&board[14]=='X'&&board[15]=='X'){
			MainApplication.setTst(8);
			return 2;}
		if(board[12]=='X'&&board[13]=='X'&&board[14]=='X'&&board[15]=='X'&&board[16]=='X'){
			MainApplication.setTst(9);
			return 2;}
		if(board[13]=='X'&&board[14]=='X'&&board[15]=='X'&&board[16]=='X'&&board[17]=='X'){
			MainApplication.setTst(10);
			return 2;}
		if(board[18]=='X'&&board[19]=='X'&&board[20]=='X'&&board[21]=='X'&&board[22]=='X'){
			MainApplication.setTst(11);
			return 2;}
		if(board[19]=='X'&&board[20]=='X'&&board[21]=='X'&&board[22]=='X'&&board[23]=='X'){
			MainApplication.setTst(12);
			return 2;}
		if(board[20]=='X'&&board[21]=='X'&&board[22]=='X'&&board[23]=='X'&&board[24]=='X'){
			MainApplication.setTst(13);
			return 2;}
		if(board[21]=='X'&&board[22]=='X'&&board[23]=='X'&&board[24]=='X'&&board[25]=='X'){
			MainApplication.setTst(14);
			return 2;}
		if(board[22]=='X'&&board[23]=='X'&&board[24]=='X'&&board[25]=='X'&&board[26]=='X'){
			MainApplication.setTst(15);
			return 2;}
		if(board[27]=='X'&&board[28]=='X'&&board[29]=='X'&&board[30]=='X'&&board[31]=='X'){
			MainApplication.setTst(16);
			return 2;}
		if(board[28]=='X'&&board[29]=='X'&&board[30]=='X'&&board[31]=='X'&&board[32]=='X'){
			MainApplication.setTst(17);
			return 2;}
		if(board[29]=='X'&&board[30]=='X'&&board[31]=='X'&&board[32]=='X'&&board[33]=='X'){
			MainApplication.setTst(18);
			return 2;}
		if(board[30]=='X'&&board[31]=='X'&&board[32]=='X'&&board[33]=='X'&&board[34]=='X'){
			MainApplication.setTst(19);
			return 2;}
		if(board[31]=='X'&&board[32]=='X'&&board[33]=='X'&&board[34]=='X'&&board[35]=='X'){
			MainApplication.setTst(20);
			return 2;}
		if(board[36]=='X'&&board[37]=='X'&&board[38]=='X'&&board[39]=='X'&&board[40]=='X'){
			MainApplication.setTst(21);
			return 2;}
		if(board[37]=='X'&&board[38]=='X'&&board[39]=='X'&&board[40]=='X'&&board[41]=='X'){
			MainApplication.setTst(22);
			return 2;}
		if(board[38]=='X'&&board[39]=='X'&&board[40]=='X'&&board[41]=='X'&&board[42]=='X'){
			MainApplication.setTst(23);
			return 2;}
		if(board[39]=='X'&&board[40]=='X'&&board[41]=='X'&&board[42]=='X'&&board[43]=='X'){
			MainApplication.setTst(24);
			return 2;}
		if(board[40]=='X'&&board[41]=='X'&&board[42]=='X'&&board[43]=='X'&&board[44]=='X'){
			MainApplication.setTst(25);
			return 2;}
		if(board[45]=='X'&&board[46]=='X'&&board[47]=='X'&&board[48]=='X'&&board[49]=='X'){
			MainApplication.setTst(26);
			return 2;}
		if(board[46]=='X'&&board[47]=='X'&&board[48]=='X'&&board[49]=='X'&&board[50]=='X'){
			MainApplication.setTst(27);
			return 2;}
		if(board[47]=='X'&&board[48]=='X'&&board[49]=='X'&&board[50]=='X'&&board[51]=='X'){
			MainApplication.setTst(28);
			return 2;}
		if(board[48]=='X'&&board[49]=='X'&&board[50]=='X'&&board[51]=='X'&&board[52]=='X'){
			MainApplication.setTst(29);
			return 2;}
		if(board[49]=='X'&&board[50]=='X'&&board[51]=='X'&&board[52]=='X'&&board[53]=='X'){
			MainApplication.setTst(30);
			return 2;}
		if(board[54]=='X'&&board[55]=='X'&&board[56]=='X'&&board[57]=='X'&&board[58]=='X'){
			MainApplication.setTst(31);
			return 2;}
		if(board[55]=='X'&&board[56]=='X'&&board[57]=='X'&&board[58]=='X'&&board[59]=='X'){
			MainApplication.setTst(32);
			return 2;}
		if(board[56]=='X'&&board[57]=='X'&&board[58]=='X'&&board[59]=='X'&&board[60]=='X'){
			MainApplication.setTst(33);
			return 2;}
		if(board[57]=='X'&&board[58]=='X'&&board[59]=='X'&&board[60]=='X'&&board[61]=='X'){
			MainApplication.setTst(34);
			return 2;}
		if(board[58]=='X'&&board[59]=='X'&&board[60]=='X'&&board[61]=='X'&&board[62]=='X'){
			MainApplication.setTst(35);
			return 2;}
		if(board[63]=='X'&&board[64]=='X'&&board[65]=='X'&&board[66]=='X'&&board[67]=='X'){
			MainApplication.setTst(36);
			return 2;}
		if(board[64]=='X'&&board[65]=='X'&&board[66]=='X'&&board[67]=='X'&&board[68]=='X'){
			MainApplication.setTst(37);
			return 2;}
		if(board[65]=='X'&&board[66]=='X'&&board[67]=='X'&&board[68]=='X'&&board[69]=='X'){
			MainApplication.setTst(38);
			return 2;}
		if(board[66]=='X'&&board[67]=='X'&&board[68]=='X'&&board[69]=='X'&&board[70]=='X'){
			MainApplication.setTst(39);
			return 2;}
		if(board[67]=='X'&&board[68]=='X'&&board[69]=='X'&&board[70]=='X'&&board[71]=='X'){
			MainApplication.setTst(40);
			return 2;}

		// The last row covers indices 72 to 80. Window 45, which ends at 80, is the final
		// horizontal window.
		if(board[72]=='X'&&board[73]=='X'&&board[74]=='X'&&board[75]=='X'&&board[76]=='X'){
			MainApplication.setTst(41);
			return 2;}
		if(board[73]=='X'&&board[74]=='X'&&board[75]=='X'&&board[76]=='X'&&board[77]=='X'){
			MainApplication.setTst(42);
			return 2;}
		if(board[74]=='X'&&board[75]=='X'&&board[76]=='X'&&board[77]=='X'&&board[78]=='X'){
			MainApplication.setTst(43);
			return 2;}
		if(board[75]=='X'&&board[76]=='X'&&board[77]=='X'&&board[78]=='X'&&board[79]=='X'){
			MainApplication.setTst(44);
			return 2;}
		if(board[76]=='X'&&board[77]=='X'&&board[78]=='X'&&board[79]=='X'&&board[80]=='X') {
			MainApplication.setTst(45);
			return 2;}


		// The same 45 horizontal windows are checked again for the digit '0', reusing numbers 1 to
		// 45. The stored number therefore does not say which player made the line; the return
		// value 3 does. Checks run in the order written and stop at the first match, so if both
		// players have lines, the group that comes earlier decides the result.
		if(board[0]=='0'&&board[1]=='0'&&board[2]=='0'&&board[3]=='0'&&board[4]=='0') { MainApplication.setTst( 1); return 3;}
		if(board[1]=='0'&&board[2]=='0'&&board[3]=='0'&&board[4]=='0'&&board[5]=='0') { MainApplication.setTst( 2); return 3;}
		if(board[2]=='0'&&board[3]=='0'&&board[4]=='0'&&board[5]=='0'&&board[6]=='0') { MainApplication.setTst( 3); return 3;}
		if(board[3]=='0'&&board[4]=='0'&&board[5]=='0'&&board[6]=='0'&&board[7]=='0') { MainApplication.setTst( 4); return 3;}
		if(board[4]=='0'&&board[5]=='0'&&board[6]=='0'&&board[7]=='0'&&board[8]=='0') { MainApplication.setTst( 5); return 3;}
		if(board[9]=='0'&&board[10]=='0'&&board[11]=='0'&&board[12]=='0'&&board[13]=='0') { MainApplication.setTst( 6); return 3;}
		if(board[10]=='0'&&board[11]=='0'&&board[12]=='0'&&board[13]=='0'&&board[14]=='0') { MainApplication.setTst( 7); return 3;}
		if(board[11]=='0'&&board[12]=='0'&&board[13]=='0'&&board[14]=='0'&&board[15]=='0') { MainApplication.setTst( 8); return 3;}
		if(board[12]=='0'&&board[13]=='0'&&board[14]=='0'&&board[15]=='0'&&board[16]=='0') { MainApplication.setTst( 9); return 3;}
		if(board[13]=='0'&&board[14]=='0'&&board[15]=='0'&&board[16]=='0'&&board[17]=='0') { MainApplication.setTst( 10); return 3;}
		if(board[18]=='0'&&board[19]=='0'&&board[20]=='0'&&board[21]=='0'&&board[22]=='0') { MainApplication.setTst( 11); return 3;}
		if(board[19]=='0'&&board[20]=='0'&&board[21]=='0'&&board[22]=='0'&&board[23]=='0') { MainApplication.setTst( 12); return 3;}
		if(board[20]=='0'&&board[21]=='0'&&board[22]=='0'&&board[23]=='0'&&board[24]=='0') { MainApplication.setTst( 13); return 3;}
		if(board[21]=='0'&&board[22]=='0'&&board[23]=='0'&&board[24]=='0'&&board[25]=='0') { MainApplication.setTst( 14); return 3;}
		if(board[22]=='0'&&board[23]=='0'&&board[24]=='0'&&board[25]=='0'&&board[26]=='0') { MainApplication.setTst(15); return 3;}
		if(board[27]=='0'&&board[28]=='0'&&board[29]=='0'&&board[30]=='0'&&board[31]=='0') { MainApplication.setTst(16); return 3;}
		if(board[28]=='0'&&board[29]=='0'&&board[30]=='0'&&board[31]=='0'&&board[32]=='0') { MainApplication.setTst(17); return 3;}
		if(board[29]=='0'&&board[30]=='0'&&board[31]=='0'&&board[32]=='0'&&board[33]=='0') { MainApplication.setTst(18); return 3;}
		if(board[30]=='0'&&board[31]=='0'&&board[32]=='0'&&board[33]=='0'&&board[34]=='0') { MainApplication.setTst(19); return 3;}
		if(board[31]=='0'&&board[32]=='0'&&board[33]=='0'&&board[34]=='0'&&board[35]=='0') { MainApplication.setTst(20); return 3;}
		if(board[36]=='0'&&board[37]=='0'&&board[38]=='0'&&board[39]=='0'&&board[40]=='0') { MainApplication.setTst(21); return 3;}
		if(board[37]=='0'&&board[38]=='0'&&board[39]=='0'&&board[40]=='0'&&board[41]=='0') { MainApplication.setTst(22); return 3;}
		if(board[38]=='0'&&board[39]=='0'&&board[40]=='0'&&board[41]=='0'&&board[42]=='0') { MainApplication.setTst(23); return 3;}
		if(board[39]=='0'&&board[40]=='0'&&board[41]=='0'&&board[42]=='0'&&board[43]=='0') { MainApplication.setTst(24); return 3;}
		if(board[40]=='0'&&board[41]=='0'&&board[42]=='0'&&board[43]=='0'&&board[44]=='0') { MainApplication.setTst(25); return 3;}
		if(board[45]=='0'&&board[46]=='0'&&board[47]=='0'&&board[48]=='0'&&board[49]=='0') { MainApplication.setTst(26); return 3;}
		if(board[46]=='0'&&board[47]=='0'&&board[48]=='0'&&board[49]=='0'&&board[50]=='0') { MainApplication.setTst(27); return 3;}
		if(board[47]=='0'&&board[48]=='0'&&board[49]=='0'&&board[50]=='0'&&board[51]=='0') { MainApplication.setTst(28); return 3;}
		if(board[48]=='0'&&board[49]=='0'&&board[50]=='0'&&board[51]=='0'&&board[52]=='0') { MainApplication.setTst(29); return 3;}
		if(board[49]=='0'&&board[50]=='0'&&board[51]=='0'&&board[52]=='0'&&board[53]=='0') { MainApplication.setTst(30); return 3;}
		if(board[54]=='0'&&board[55]=='0'&&board[56]=='0'&&board[57]=='0'&&board[58]=='0') { MainApplication.setTst(31); return 3;}
		if(board[55]=='0'&&board[56]=='0'&&board[57]=='0'&&board[58]=='0'&&board[59]=='0') { MainApplication.setTst(32); return 3;}
		if(board[56]=='0'&&board[57]=='0'&&board[58]=='0'&&board[59]=='0'&&board[60]=='0') { MainApplication.setTst(33); return 3;}
		if(board[57]=='0'&&board[58]=='0'&&board[59]=='0'&&board[60]=='0'&&board[61]=='0') { MainApplication.setTst(34); return 3;}
		if(board[58]=='0'&&board[59]=='0'&&board[60]=='0'&&board[61]=='0'&&board[62]=='0') { MainApplication.setTst(35); return 3;}
		if(board[63]=='0'&&board[64]=='0'&&board[65]=='0'&&board[66]=='0'&&board[67]=='0') { MainApplication.setTst(36); return 3;}
		if(board[64]=='0'&&board[65]=='0'&&board[66]=='0'&&board[67]=='0'&&board[68]=='0') { MainApplication.setTst(37); return 3;}
		if(board[65]=='0'&&board[66]=='0'&&board[67]=='0'&&board[68]=='0'&&board[69]=='0') { MainApplication.setTst(38); return 3;}
		if(board[66]=='0'&&board[67]=='0'&&board[68]=='0'&&board[69]=='0'&&board[70]=='0') { MainApplication.setTst(39); return 3;}
		if(board[67]=='0'&&board[68]=='0'&&board[69]=='0'&&board[70]=='0'&&board[71]=='0') { MainApplication.setTst(40); return 3;}
		if(board[72]=='0'&&board[73]=='0'&&board[74]=='0'&&board[75]=='0'&&board[76]=='0') { MainApplication.setTst(41); return 3;}
		if(board[73]=='0'&&board[74]=='0'&&board[75]=='0'&&board[76]=='0'&&board[77]=='0') { MainApplication.setTst(42); return 3;}
		if(board[74]=='0'&&board[75]=='0'&&board[76]=='0'&&board[77]=='0'&&board[78]=='0') { MainApplication.setTst(43); return 3;}
		if(board[75]=='0'&&board[76]=='0'&&board[77]=='0'&&board[78]=='0'&&board[79]=='0') { MainApplication.setTst(44); return 3;}
		if(board[76]=='0'&&board[77]=='0'&&board[78]=='0'&&board[79]=='0'&&board[80]=='0') { MainApplication.setTst(45); return 3;}



		// Vertical windows step by 9, one row down each time. Each of the 9 columns has runs
		// starting at rows 0 to 4, which gives 45 windows numbered 46 + column*5 + startRow. For
		// example, cells 11, 20, 29, 38 and 47 are column 2 starting at row 1, so 46 + 10 + 1 =
		// 57.
		if(board[0]=='X'&&board[9]=='X'&&board[18]=='X'&&board[27]=='X'&&board[36]=='X')  {MainApplication.setTst(46); return 2;}
		if(board[9]=='X'&&board[18]=='X'&&board[27]=='X'&&board[36]=='X'&&board[45]=='X')  {MainApplication.setTst(47); return 2;}
		if(board[18]=='X'&&board[27]=='X'&&board[36]=='X'&&board[45]=='X'&&board[54]=='X')  {MainApplication.setTst(48); return 2;}
		if(board[27]=='X'&&board[36]=='X'&&board[45]=='X'&&board[54]=='X'&&board[63]=='X')  {MainApplication.setTst(49); return 2;}
		// The last start in a column is row 4, index 36 in column 0, because its run ends at row
		// 8, index 72.
		if(board[36]=='X'&&board[45]=='X'&&board[54]=='X'&&board[63]=='X'&&board[72]=='X')  {MainApplication.setTst(50); return 2;}


		if(board[1]=='X'&&board[10]=='X'&&board[19]=='X'&&board[28]=='X'&&board[37]=='X')  {MainApplication.setTst(51); return 2;}
		if(board[10]=='X'&&board[19]=='X'&&board[28]=='X'&&board[37]=='X'&&board[46]=='X')  {MainApplication.setTst(52); return 2;}
		if(board[19]=='X'&&board[28]=='X'&&board[37]=='X'&&board[46]=='X'&&board[55]=='X')  {MainApplication.setTst(53); return 2;}
		if(board[28]=='X'&&board[37]=='X'&&board[46]=='X'&&board[55]=='X'&&board[64]=='X')  {MainApplication.setTst(54); return 2;}
		if(board[37]=='X'&&board[46]=='X'&&board[55]=='X'&&board[64]=='X'&&board[73]=='X')  {MainApplication.setTst(55); return 2;}

		if(board[2]=='X'&&board[11]=='X'&&board[20]=='X'&&board[29]=='X'&&board[38]=='X')  {MainApplication.setTst(56); return 2;}
		if(board[11]=='X'&&board[20]=='X'&&board[29]=='X'&&board[38]=='X'&&board[47]=='X')  {MainApplication.setTst(57); return 2;}
		if(board[20]=='X'&&board[29]=='X'&&board[38]=='X'&&board[47]=='X'&&board[56]=='X')  {MainApplication.setTst(58); return 2;}
		if(board[29]=='X'&&board[38]=='X'&&board[47]=='X'&&board[56]=='X'&&board[65]=='X')  {MainApplication.setTst(59); return 2;}
		if(board[38]=='X'&&board[47]=='X'&&board[56]=='X'&&board[65]=='X'&&board[74]=='X')  {MainApplication.setTst(60); return 2;}

		if(board[3]=='X'&&board[12]=='X'&&board[21]=='X'&&board[30]=='X'&&board[39]=='X')  {MainApplication.setTst(61); return 2;}
		if(board[12]=='X'&&board[21]=='X'&&board[30]=='X'&&board[39]=='X'&&board[48]=='X')  {MainApplication.setTst(62); return 2;}
		if(board[21]=='X'&&board[30]=='X'&&board[39]=='X'&&board[48]=='X'&&board[57]=='X')  {MainApplication.setTst(63); return 2;}
		if(board[30]=='X'&&board[39]=='X'&&board[48]=='X'&&board[57]=='X'&&board[66]=='X')  {MainApplication.setTst(64); return 2;}
		if(board[39]=='X'&&board[48]=='X'&&board[57]=='X'&&board[66]=='X'&&board[75]=='X')  {MainApplication.setTst(65); return 2;}

		if(board[4]=='X'&&board[13]=='X'&&board[22]=='X'&&board[31]=='X'&&board[40]=='X')  {MainApplication.setTst(66); return 2;}
		if(board[13]=='X'&&board[22]=='X'&&board[31]=='X'&&board[40]=='X'&&board[49]=='X')  {MainApplication.setTst(67); return 2;}
		if(board[22]=='X'&&board[31]=='X'&&board[40]=='X'&&board[49]=='X'&&board[58]=='X')  {MainApplication.setTst(68); return 2;}
		if(board[31]=='X'&&board[40]=='X'&&board[49]=='X'&&board[58]=='X'&&board[67]=='X')  {MainApplication.setTst(69); return 2;}
		if(board[40]=='X'&&board[49]=='X'&&board[58]=='X'&&board[67]=='X'&&board[76]=='X')  {MainApplication.setTst(70); return 2;}

		if(board[5]=='X'&&board[14]=='X'&&board[23]=='X'&&board[32]=='X'&&board[41]=='X')  {MainApplication.setTst(71); return 2;}
		if(board[14]=='X'&&board[23]=='X'&&board[32]=='X'&&board[41]=='X'&&board[50]=='X')  {MainApplication.setTst(72); return 2;}
		if(board[23]=='X'&&board[32]=='X'&&board[41]=='X'&&board[50]=='X'&&board[59]=='X')  {MainApplication.setTst(73); return 2;}
		if(board[32]=='X'&&board[41]=='X'&&board[50]=='X'&&board[59]=='X'&&board[68]=='X')  {MainApplication.setTst(74); return 2;}
		if(board[41]=='X'&&board[50]=='X'&&board[59]=='X'&&board[68]=='X'&&board[77]=='X')  {MainApplication.setTst(75); return 2;}

		if(board[6]=='X'&&board[15]=='X'&&board[24]=='X'&&board[33]=='X'&&board[42]=='X')  {MainApplication.setTst(76); return 2;}
		if(board[15]=='X'&&board[24]=='X'&&board[33]=='X'&&board[42]=='X'&&board[51]=='X')  {MainApplication.setTst(77); return 2;}
		if(board[24]=='X'&&board[33]=='X'&&board[42]=='X'&&board[51]=='X'&&board[60]=='X')  {MainApplication.setTst(78); return 2;}
		if(board[33]=='X'&&board[42]=='X'&&board[51]=='X'&&board[60]=='X'&&board[69]=='X')  {MainApplication.setTst(79); return 2;}
		if(board[42]=='X'&&board[51]=='X'&&board[60]=='X'&&board[69]=='X'&&board[78]=='X')  {MainApplication.setTst(80); return 2;}

		if(board[7]=='X'&&board[16]=='X'&&board[25]=='X'&&board[34]=='X'&&board[43]=='X')  {MainApplication.setTst(81); return 2;}
		if(board[16]=='X'&&board[25]=='X'&&board[34]=='X'&&board[43]=='X'&&board[52]=='X')  {MainApplication.setTst(82); return 2;}
		if(board[25]=='X'&&board[34]=='X'&&board[43]=='X'&&board[52]=='X'&&board[61]=='X')  {MainApplication.setTst(83); return 2;}
		if(board[34]=='X'&&board[43]=='X'&&board[52]=='X'&&board[61]=='X'&&board[70]=='X')  {MainApplication.setTst(84); return 2;}
		if(board[43]=='X'&&board[52]=='X'&&board[61]=='X'&&board[70]=='X'&&board[79]=='X')  {MainApplication.setTst(85); return 2;}

		// Column 8 is the right edge. Its windows, 86 to 90, end at 44, 53, 62, 71 and 80.
		if(board[8]=='X'&&board[17]=='X'&&board[26]=='X'&&board[35]=='X'&&board[44]=='X')  {MainApplication.setTst(86); return 2;}
		if(board[17]=='X'&&board[26]=='X'&&board[35]=='X'&&board[44]=='X'&&board[53]=='X')  {MainApplication.setTst(87); return 2;}
		if(board[26]=='X'&&board[35]=='X'&&board[44]=='X'&&board[53]=='X'&&board[62]=='X')  {MainApplication.setTst(88); return 2;}
		if(board[35]=='X'&&board[44]=='X'&&board[53]=='X'&&board[62]=='X'&&board[71]=='X')  {MainApplication.setTst(89); return 2;}
		if(board[44]=='X'&&board[53]=='X'&&board[62]=='X'&&board[71]=='X'&&board[80]=='X')  {MainApplication.setTst(90); return 2;}




		// Vertical windows for '0', numbered 46 to 90 exactly as for X above, and returning 3.
		if(board[0]=='0'&&board[9]=='0'&&board[18]=='0'&&board[27]=='0'&&board[36]=='0')  {MainApplication.setTst(46); return 3;}
		if(board[9]=='0'&&board[18]=='0'&&board[27]=='0'&&board[36]=='0'&&board[45]=='0')  {MainApplication.setTst(47); return 3;}
		if(board[18]=='0'&&board[27]=='0'&&board[36]=='0'&&board[45]=='0'&&board[54]=='0')  {MainApplication.setTst(48); return 3;}
		if(board[27]=='0'&&board[36]=='0'&&board[45]=='0'&&board[54]=='0'&&board[63]=='0')  {MainApplication.setTst(49); return 3;}
		if(board[36]=='0'&&board[45]=='0'&&board[54]=='0'&&board[63]=='0'&&board[72]=='0')  {MainApplication.setTst(50); return 3;}

		if(board[1]=='0'&&board[10]=='0'&&board[19]=='0'&&board[28]=='0'&&board[37]=='0')  {MainApplication.setTst(51); return 3;}
		if(board[10]=='0'&&board[19]=='0'&&board[28]=='0'&&board[37]=='0'&&board[46]=='0')  {MainApplication.setTst(52); return 3;}
		if(board[19]=='0'&&board[28]=='0'&&board[37]=='0'&&board[46]=='0'&&board[55]=='0')  {MainApplication.setTst(53); return 3;}
		if(board[28]=='0'&&board[37]=='0'&&board[46]=='0'&&board[55]=='0'&&board[64]=='0')  {MainApplication.setTst(54); return 3;}
		if(board[37]=='0'&&board[46]=='0'&&board[55]=='0'&&board[64]=='0'&&board[73]=='0')  {MainApplication.setTst(55); return 3;}

		if(board[2]=='0'&&board[11]=='0'&&board[20]=='0'&&board[29]=='0'&&board[38]=='0')  {MainApplication.setTst(56); return 3;}
		if(board[11]=='0'&&board[20]=='0'&&board[29]=='0'&&board[38]=='0'&&board[47]=='0')  {MainApplication.setTst(57); return 3;}
		if(board[20]=='0'&&board[29]=='0'&&board[38]=='0'&&board[47]=='0'&&board[56]=='0')  {MainApplication.setTst(58); return 3;}
		if(board[29]=='0'&&board[38]=='0'&&board[47]=='0'&&board[56]=='0'&&board[65]=='0')  {MainApplication.setTst(59); return 3;}
		if(board[38]=='0'&&board[47]=='0'&&board[56]=='0'&&board[65]=='0'&&board[74]=='0')  {MainApplication.setTst(60); return 3;}

		if(board[3]=='0'&&board[12]=='0'&&board[21]=='0'&&board[30]=='0'&&board[39]=='0')  {MainApplication.setTst(61); return 3;}
		if(board[12]=='0'&&board[21]=='0'&&board[30]=='0'&&board[39]=='0'&&board[48]=='0')  {MainApplication.setTst(62); return 3;}
		if(board[21]=='0'&&board[30]=='0'&&board[39]=='0'&&board[48]=='0'&&board[57]=='0')  {MainApplication.setTst(63); return 3;}
		if(board[30]=='0'&&board[39]=='0'&&board[48]=='0'&&board[57]=='0'&&board[66]=='0')  {MainApplication.setTst(64); return 3;}
		if(board[39]=='0'&&board[48]=='0'&&board[57]=='0'&&board[66]=='0'&&board[75]=='0')  {MainApplication.setTst(65); return 3;}

		if(board[4]=='0'&&board[13]=='0'&&board[22]=='0'&&board[31]=='0'&&board[40]=='0')  {MainApplication.setTst(66); return 3;}
		if(board[13]=='0'&&board[22]=='0'&&board[31]=='0'&&board[40]=='0'&&board[49]=='0')  {MainApplication.setTst(67); return 3;}
		if(board[22]=='0'&&board[31]=='0'&&board[40]=='0'&&board[49]=='0'&&board[58]=='0')  {MainApplication.setTst(68); return 3;}
		if(board[31]=='0'&&board[40]=='0'&&board[49]=='0'&&board[58]=='0'&&board[67]=='0')  {MainApplication.setTst(69); return 3;}
		if(board[40]=='0'&&board[49]=='0'&&board[58]=='0'&&board[67]=='0'&&board[76]=='0')  {MainApplication.setTst(70); return 3;}

		if(board[5]=='0'&&board[14]=='0'&&board[23]=='0'&&board[32]=='0'&&board[41]=='0')  {MainApplication.setTst(71); return 3;}
		if(board[14]=='0'&&board[23]=='0'&&board[32]=='0'&&board[41]=='0'&&board[50]=='0')  {MainApplication.setTst(72); return 3;}
		if(board[23]=='0'&&board[32]=='0'&&board[41]=='0'&&board[50]=='0'&&board[59]=='0')  {MainApplication.setTst(73); return 3;}
		if(board[32]=='0'&&board[41]=='0'&&board[50]=='0'&&board[59]=='0'&&board[68]=='0')  {MainApplication.setTst(74); return 3;}
		if(board[41]=='0'&&board[50]=='0'&&board[59]=='0'&&board[68]=='0'&&board[77]=='0')  {MainApplication.setTst(75); return 3;}

		if(board[6]=='0'&&board[15]=='0'&&board[24]=='0'&&board[33]=='0'&&board[42]=='0')  {MainApplication.setTst(76); return 3;}
		if(board[15]=='0'&&board[24]=='0'&&board[33]=='0'&&board[42]=='0'&&board[51]=='0')  {MainApplication.setTst(77); return 3;}
		if(board[24]=='0'&&board[33]=='0'&&board[42]=='0'&&board[51]=='0'&&board[60]=='0')  {MainApplication.setTst(78); return 3;}
		if(board[33]=='0'&&board[42]=='0'&&board[51]=='0'&&board[60]=='0'&&board[69]=='0')  {MainApplication.setTst(79); return 3;}
		if(board[42]=='0'&&board[51]=='0'&&board[60]=='0'&&board[69]=='0'&&board[78]=='0')  {MainApplication.setTst(80); return 3;}

		if(board[7]=='0'&&board[16]=='0'&&board[25]=='0'&&board[34]=='0'&&board[43]=='0')  {MainApplication.setTst(81); return 3;}
		if(board[16]=='0'&&board[25]=='0'&&board[34]=='0'&&board[43]=='0'&&board[52]=='0')  {MainApplication.setTst(82); return 3;}
		if(board[25]=='0'&&board[34]=='0'&&board[43]=='0'&&board[52]=='0'&&board[61]=='0')  {MainApplication.setTst(83); return 3;}
		if(board[34]=='0'&&board[43]=='0'&&board[52]=='0'&&board[61]=='0'&&board[70]=='0')  {MainApplication.setTst(84); return 3;}
		if(board[43]=='0'&&board[52]=='0'&&board[61]=='0'&&board[70]=='0'&&board[79]=='0')  {MainApplication.setTst(85); return 3;}

		if(board[8]=='0'&&board[17]=='0'&&board[26]=='0'&&board[35]=='0'&&board[44]=='0')  {MainApplication.setTst(86); return 3;}
		if(board[17]=='0'&&board[26]=='0'&&board[35]=='0'&&board[44]=='0'&&board[53]=='0')  {MainApplication.setTst(87); return 3;}
		if(board[26]=='0'&&board[35]=='0'&&board[44]=='0'&&board[53]=='0'&&board[62]=='0')  {MainApplication.setTst(88); return 3;}
		if(board[35]=='0'&&board[44]=='0'&&board[53]=='0'&&board[62]=='0'&&board[71]=='0')  {MainApplication.setTst(89); return 3;}
		if(board[44]=='0'&&board[53]=='0'&&board[62]=='0'&&board[71]=='0'&&board[80]=='0')  {MainApplication.setTst(90); return 3;}


		// Diagonals running down and to the right step by 10, one row down and one column right. A
		// run starting at row r, column c stays on the board only when both r and c are at most 4,
		// which gives 25 windows numbered 91 to 115. They are listed by start position, from 36
		// (row 4, column 0) through to 4 (row 0, column 4).
		if(board [36]=='X' &&board [46]=='X' &&board [56]=='X' &&board [66]=='X' &&board [76]=='X' )  {MainApplication.setTst(91); return 2;}
		if(board [27]=='X' &&board [37]=='X' &&board [47]=='X' &&board [57]=='X' &&board [67]=='X' )  {MainApplication.setTst(92); return 2;}
		if(board [37]=='X' &&board [47]=='X' &&board [57]=='X' &&board [67]=='X' &&board [77]=='X' )  {MainApplication.setTst(93); return 2;}
		if(board [18]=='X' &&board [28]=='X' &&board [38]=='X' &&board [48]=='X' &&board [58]=='X' )  {MainApplication.setTst(94); return 2;}
		if(board [28]=='X' &&board [38]=='X' &&board [48]=='X' &&board [58]=='X' &&board [68]=='X' )  {MainApplication.setTst(95); return 2;}
		if(board [38]=='X' &&board [48]=='X' &&board [58]=='X' &&board [68]=='X' &&board [78]=='X' )  {MainApplication.setTst(96); return 2;}
		if(board [9]=='X' &&board [19]=='X' &&board [29]=='X' &&board [39]=='X' &&board [49]=='X' )  {MainApplication.setTst(97); return 2;}
		if(board [19]=='X' &&board [29]=='X' &&board [39]=='X' &&board [49]=='X' &&board [59]=='X' )  {MainApplication.setTst(98); return 2;}
		if(board [29]=='X' &&board [39]=='X' &&board [49]=='X' &&board [59]=='X' &&board [69]=='X' )  {MainApplication.setTst(99); return 2;}
		if(board [39]=='X' &&board [49]=='X' &&board [59]=='X' &&board [69]=='X' &&board [79]=='X' )  {MainApplication.setTst(100); return 2;}
		// This run starts in the top-left corner and follows the main diagonal; it is window 101.
		if(board [0]=='X' &&board [10]=='X' &&board [20]=='X' &&board [30]=='X' &&board [40]=='X' )  {MainApplication.setTst(101); return 2;}
		if(board [10]=='X' &&board [20]=='X' &&board [30]=='X' &&board [40]=='X' &&board [50]=='X' )  {MainApplication.setTst(102); return 2;}
		if(board [20]=='X' &&board [30]=='X' &&board [40]=='X' &&board [50]=='X' &&board [60]=='X' )  {MainApplication.setTst(103); return 2;}
		if(board [30]=='X' &&board [40]=='X' &&board [50]=='X' &&board [60]=='X' &&board [70]=='X' )  {MainApplication.setTst(104); return 2;}
		// This run ends in the bottom-right corner, index 80. Its start, 40, is the center cell,
		// which also lies in horizontal, vertical and down-left windows.
		if(board [40]=='X' &&board [50]=='X' &&board [60]=='X' &&board [70]=='X' &&board [80]=='X' )  {MainApplication.setTst(105); return 2;}
		if(board [1]=='X' &&board [11]=='X' &&board [21]=='X' &&board [31]=='X' &&board [41]=='X' )  {MainApplication.setTst(106); return 2;}
		if(board [11]=='X' &&board [21]=='X' &&board [31]=='X' &&board [41]=='X' &&board [51]=='X' )  {MainApplication.setTst(107); return 2;}
		if(board [21]=='X' &&board [31]=='X' &&board [41]=='X' &&board [51]=='X' &&board [61]=='X' )  {MainApplication.setTst(108); return 2;}
		if(board [31]=='X' &&board [41]=='X' &&board [51]=='X' &&board [61]=='X' &&board [71]=='X' )  {MainApplication.setTst(109); return 2;}
		if(board [2]=='X' &&board [12]=='X' &&board [22]=='X' &&board [32]=='X' &&board [42]=='X' )  {MainApplication.setTst(110); return 2;}
		if(board [12]=='X' &&board [22]=='X' &&board [32]=='X' &&board [42]=='X' &&board [52]=='X' )  {MainApplication.setTst(111); return 2;}
		if(board [22]=='X' &&board [32]=='X' &&board [42]=='X' &&board [52]=='X' &&board [62]=='X' )  {MainApplication.setTst(112); return 2;}
		if(board [3]=='X' &&board [13]=='X' &&board [23]=='X' &&board [33]=='X' &&board [43]=='X' )  {MainApplication.setTst(113); return 2;}
		if(board [13]=='X' &&board [23]=='X' &&board [33]=='X' &&board [43]=='X' &&board [53]=='X' )  {MainApplication.setTst(114); return 2;}

		if(board [4]=='X' &&board [14]=='X' &&board [24]=='X' &&board [34]=='X' &&board [44]=='X' )  {MainApplication.setTst(115); return 2;}




		// The same 25 down-right diagonals for '0', numbered 91 to 115, returning 3.
		if(board[36]=='0'&&board[46]=='0'&&board[56]=='0'&&board[66]=='0'&&board[76]=='0')  {MainApplication.setTst(91); return 3;}
		if(board[27]=='0'&&board[37]=='0'&&board[47]=='0'&&board[57]=='0'&&board[67]=='0')  {MainApplication.setTst(92); return 3;}
		if(board[37]=='0'&&board[47]=='0'&&board[57]=='0'&&board[67]=='0'&&board[77]=='0')  {MainApplication.setTst(93); return 3;}
		if(board[18]=='0'&&board[28]=='0'&&board[38]=='0'&&board[48]=='0'&&board[58]=='0')  {MainApplication.setTst(94); return 3;}
		if(board[28]=='0'&&board[38]=='0'&&board[48]=='0'&&board[58]=='0'&&board[68]=='0')  {MainApplication.setTst(95); return 3;}
		if(board[38]=='0'&&board[48]=='0'&&board[58]=='0'&&board[68]=='0'&&board[78]=='0')  {MainApplication.setTst(96); return 3;}
		if(board[9]=='0'&&board[19]=='0'&&board[29]=='0'&&board[39]=='0'&&board[49]=='0')  {MainApplication.setTst(97); return 3;}
		if(board[19]=='0'&&board[29]=='0'&&board[39]=='0'&&board[49]=='0'&&board[59]=='0')  {MainApplication.setTst(98); return 3;}
		if(board[29]=='0'&&board[39]=='0'&&board[49]=='0'&&board[59]=='0'&&board[69]=='0')  {MainApplication.setTst(99); return 3;}
		if(board[39]=='0'&&board[49]=='0'&&board[59]=='0'&&board[69]=='0'&&board[79]=='0')  {MainApplication.setTst(100); return 3;}
		if(board[0]=='0'&&board[10]=='0'&&board[20]=='0'&&board[30]=='0'&&board[40]=='0')  {MainApplication.setTst(101); return 3;}
		if(board[10]=='0'&&board[20]=='0'&&board[30]=='0'&&board[40]=='0'&&board[50]=='0')  {MainApplication.setTst(102); return 3;}
		if(board[20]=='0'&&board[30]=='0'&&board[40]=='0'&&board[50]=='0'&&board[60]=='0')  {MainApplication.setTst(103); return 3;}
		if(board[30]=='0'&&board[40]=='0'&&board[50]=='0'&&board[60]=='0'&&board[70]=='0')  {MainApplication.setTst(104); return 3;}
		if(board[40]=='0'&&board[50]=='0'&&board[60]=='0'&&board[70]=='0'&&board[80]=='0')  {MainApplication.setTst(105); return 3;}
		if(board[1]=='0'&&board[11]=='0'&&board[21]=='0'&&board[31]=='0'&&board[41]=='0')  {MainApplication.setTst(106); return 3;}
		if(board[11]=='0'&&board[21]=='0'&&board[31]=='0'&&board[41]=='0'&&board[51]=='0')  {MainApplication.setTst(107); return 3;}
		if(board[21]=='0'&&board[31]=='0'&&board[41]=='0'&&board[51]=='0'&&board[61]=='0')  {MainApplication.setTst(108); return 3;}
		if(board[31]=='0'&&board[41]=='0'&&board[51]=='0'&&board[61]=='0'&&board[71]=='0')  {MainApplication.setTst(109); return 3;}
		if(board[2]=='0'&&board[12]=='0'&&board[22]=='0'&&board[32]=='0'&&board[42]=='0')  {MainApplication.setTst(110); return 3;}
		if(board[12]=='0'&&board[22]=='0'&&board[32]=='0'&&board[42]=='0'&&board[52]=='0')  {MainApplication.setTst(111); return 3;}
		if(board[22]=='0'&&board[32]=='0'&&board[42]=='0'&&board[52]=='0'&&board[62]=='0')  {MainApplication.setTst(112); return 3;}
		if(board[3]=='0'&&board[13]=='0'&&board[23]=='0'&&board[33]=='0'&&board[43]=='0')  {MainApplication.setTst(113); return 3;}
		if(board[13]=='0'&&board[23]=='0'&&board[33]=='0'&&board[43]=='0'&&board[53]=='0')  {MainApplication.setTst(114); return 3;}
		if(board[4]=='0'&&board[14]=='0'&&board[24]=='0'&&board[34]=='0'&&board[44]=='0')  {MainApplication.setTst(115); return 3;}


		// Diagonals running down and to the left step by 8, one row down and one column left. A
		// run fits when it starts at row 4 or less and column 4 or more, which gives 25 windows
		// numbered 116 to 140. For example, 4, 12, 20, 28, 36 runs from row 0, column 4 to row 4,
		// column 0. One more step of 8 from 36 would reach 44, which is column 8 of the same row,
		// so no listed run goes past column 0.
		if(board[4]=='X'&&board[12]=='X'&&board[20]=='X'&&board[28]=='X'&&board[36]=='X')  {MainApplication.setTst(116); return 2;}
		if(board[5]=='X'&&board[13]=='X'&&board[21]=='X'&&board[29]=='X'&&board[37]=='X')  {MainApplication.setTst(117); return 2;}
		if(board[13]=='X'&&board[21]=='X'&&board[29]=='X'&&board[37]=='X'&&board[45]=='X')  {MainApplication.setTst(118); return 2;}
		if(board[6]=='X'&&board[14]=='X'&&board[22]=='X'&&board[30]=='X'&&board[38]=='X')  {MainApplication.setTst(119); return 2;}
		if(board[14]=='X'&&board[22]=='X'&&board[30]=='X'&&board[38]=='X'&&board[46]=='X')  {MainApplication.setTst(120); return 2;}
		if(board[22]=='X'&&board[30]=='X'&&board[38]=='X'&&board[46]=='X'&&board[54]=='X')  {MainApplication.setTst(121); return 2;}
		if(board[7]=='X'&&board[15]=='X'&&board[23]=='X'&&board[31]=='X'&&board[39]=='X')  {MainApplication.setTst(122); return 2;}
		if(board[15]=='X'&&board[23]=='X'&&board[31]=='X'&&board[39]=='X'&&board[47]=='X')  {MainApplication.setTst(123); return 2;}
		if(board[23]=='X'&&board[31]=='X'&&board[39]=='X'&&board[47]=='X'&&board[55]=='X')  {MainApplication.setTst(124); return 2;}
		if(board[31]=='X'&&board[39]=='X'&&board[47]=='X'&&board[55]=='X'&&board[63]=='X')  {MainApplication.setTst(125); return 2;}
		if(board[8]=='X'&&board[16]=='X'&&board[24]=='X'&&board[32]=='X'&&board[40]=='X')  {MainApplication.setTst(126); return 2;}
		if(board[16]=='X'&&board[24]=='X'&&board[32]=='X'&&board[40]=='X'&&board[48]=='X')  {MainApplication.setTst(127); return 2;}
		if(board[24]=='X'&&board[32]=='X'&&board[40]=='X'&&board[48]=='X'&&board[56]=='X')  {MainApplication.setTst(128); return 2;}
		if(board[32]=='X'&&board[40]=='X'&&board[48]=='X'&&board[56]=='X'&&board[64]=='X')  {MainApplication.setTst(129); return 2;}
		// This run ends in the bottom-left corner, index 72, after passing through the center cell
		// 40.
		if(board[40]=='X'&&board[48]=='X'&&board[56]=='X'&&board[64]=='X'&&board[72]=='X')  {MainApplication.setTst(130); return 2;}
		if(board[17]=='X'&&board[25]=='X'&&board[33]=='X'&&board[41]=='X'&&board[49]=='X')  {MainApplication.setTst(131); return 2;}
		if(board[25]=='X'&&board[33]=='X'&&board[41]=='X'&&board[49]=='X'&&board[57]=='X')  {MainApplication.setTst(132); return 2;}
		if(board[33]=='X'&&board[41]=='X'&&board[49]=='X'&&board[57]=='X'&&board[65]=='X')  {MainApplication.setTst(133); return 2;}
		if(board[41]=='X'&&board[49]=='X'&&board[57]=='X'&&board[65]=='X'&&board[73]=='X')  {MainApplication.setTst(134); return 2;}
		if(board[26]=='X'&&board[34]=='X'&&board[42]=='X'&&board[50]=='X'&&board[58]=='X')  {MainApplication.setTst(135); return 2;}
		if(board[34]=='X'&&board[42]=='X'&&board[50]=='X'&&board[58]=='X'&&board[66]=='X')  {MainApplication.setTst(136); return 2;}
		if(board[42]=='X'&&board[50]=='X'&&board[58]=='X'&&board[66]=='X'&&board[74]=='X')  {MainApplication.setTst(137); return 2;}
		if(board[35]=='X'&&board[43]=='X'&&board[51]=='X'&&board[59]=='X'&&board[67]=='X')  {MainApplication.setTst(138); return 2;}
		if(board[43]=='X'&&board[51]=='X'&&board[59]=='X'&&board[67]=='X'&&board[75]=='X')  {MainApplication.setTst(139); return 2;}
		if(board[44]=='X'&&board[52]=='X'&&board[60]=='X'&&board[68]=='X'&&board[76]=='X')  {MainApplication.setTst(140); return 2;}


		// The same 25 down-left diagonals for '0', numbered 116 to 140, returning 3.
		if(board[4]=='0'&&board[12]=='0'&&board[20]=='0'&&board[28]=='0'&&board[36]=='0')  {MainApplication.setTst(116); return 3;}
		if(board[5]=='0'&&board[13]=='0'&&board[21]=='0'&&board[29]=='0'&&board[37]=='0')  {MainApplication.setTst(117); return 3;}
		if(board[13]=='0'&&board[21]=='0'&&board[29]=='0'&&board[37]=='0'&&board[45]=='0')  {MainApplication.setTst(118); return 3;}
		if(board[6]=='0'&&board[14]=='0'&&board[22]=='0'&&board[30]=='0'&&board[38]=='0')  {MainApplication.setTst(119); return 3;}
		if(board[14]=='0'&&board[22]=='0'&&board[30]=='0'&&board[38]=='0'&&board[46]=='0')  {MainApplication.setTst(120); return 3;}
		if(board[22]=='0'&&board[30]=='0'&&board[38]=='0'&&board[46]=='0'&&board[54]=='0')  {MainApplication.setTst(121); return 3;}
		if(board[7]=='0'&&board[15]=='0'&&board[23]=='0'&&board[31]=='0'&&board[39]=='0')  {MainApplication.setTst(122); return 3;}
		if(board[15]=='0'&&board[23]=='0'&&board[31]=='0'&&board[39]=='0'&&board[47]=='0')  {MainApplication.setTst(123); return 3;}
		if(board[23]=='0'&&board[31]=='0'&&board[39]=='0'&&board[47]=='0'&&board[55]=='0')  {MainApplication.setTst(124); return 3;}
		if(board[31]=='0'&&board[39]=='0'&&board[47]=='0'&&board[55]=='0'&&board[63]=='0')  {MainApplication.setTst(125); return 3;}
		if(board[8]=='0'&&board[16]=='0'&&board[24]=='0'&&board[32]=='0'&&board[40]=='0')  {MainApplication.setTst(126); return 3;}
		if(board[16]=='0'&&board[24]=='0'&&board[32]=='0'&&board[40]=='0'&&board[48]=='0')  {MainApplication.setTst(127); return 3;}
		if(board[24]=='0'&&board[32]=='0'&&board[40]=='0'&&board[48]=='0'&&board[56]=='0')  {MainApplication.setTst(128); return 3;}
		if(board[32]=='0'&&board[40]=='0'&&board[48]=='0'&&board[56]=='0'&&board[64]=='0')  {MainApplication.setTst(129); return 3;}
		if(board[40]=='0'&&board[48]=='0'&&board[56]=='0'&&board[64]=='0'&&board[72]=='0')  {MainApplication.setTst(130); return 3;}
		if(board[17]=='0'&&board[25]=='0'&&board[33]=='0'&&board[41]=='0'&&board[49]=='0')  {MainApplication.setTst(131); return 3;}
		if(board[25]=='0'&&board[33]=='0'&&board[41]=='0'&&board[49]=='0'&&board[57]=='0')  {MainApplication.setTst(132); return 3;}
		if(board[33]=='0'&&board[41]=='0'&&board[49]=='0'&&board[57]=='0'&&board[65]=='0')  {MainApplication.setTst(133); return 3;}
		if(board[41]=='0'&&board[49]=='0'&&board[57]=='0'&&board[65]=='0'&&board[73]=='0')  {MainApplication.setTst(134); return 3;}
		if(board[26]=='0'&&board[34]=='0'&&board[42]=='0'&&board[50]=='0'&&board[58]=='0')  {MainApplication.setTst(135); return 3;}
		if(board[34]=='0'&&board[42]=='0'&&board[50]=='0'&&board[58]=='0'&&board[66]=='0')  {MainApplication.setTst(136); return 3;}
		if(board[42]=='0'&&board[50]=='0'&&board[58]=='0'&&board[66]=='0'&&board[74]=='0')  {MainApplication.setTst(137); return 3;}
		if(board[35]=='0'&&board[43]=='0'&&board[51]=='0'&&board[59]=='0'&&board[67]=='0')  {MainApplication.setTst(138); return 3;}
		if(board[43]=='0'&&board[51]=='0'&&board[59]=='0'&&board[67]=='0'&&board[75]=='0')  {MainApplication.setTst(139); return 3;}
		if(board[44]=='0'&&board[52]=='0'&&board[60]=='0'&&board[68]=='0'&&board[76]=='0')  {MainApplication.setTst(140); return 3;}


		// Reached only when none of the 280 windows matched, 140 for each player, and setTst is
		// not called on this path. The loop stops at the first free cell, so any board with a cell
		// still free returns 0.
		for (int i=0;i<getBOARD_SIZE();i++) {
			if (board[i]!='X' && board[i]!='0') return 0;
		}
		// Every cell is 'X' or '0' and no line of five exists, so the board is full.
		// getComputerMove must not be called in this state, because its random loop would never
		// find a free cell.
		return 1;
	}

	/**
	 * Resets all 81 cells to ' ' so every later scan treats them as free. setTst is not touched,
	 * so the last stored window number stays until evaluateBoard next finds a line.
	 */
	public void clearBoard(){
		for (int i=0;i<BOARD_SIZE;i++) board[i]=' ';
	}

	/**
	 * Writes player into location with no checks. An occupied cell is overwritten, and a location
	 * outside 0 to 80 throws ArrayIndexOutOfBoundsException. The win checks recognise only 'X' and
	 * the digit '0', so any other character placed here behaves like a free cell.
	 */
	public void setMove(char player, int location){
		board[location]=player;
	}

	// Takes a winning cell for 0 if there is one, else blocks a winning cell for X, else picks a free cell at random.
	public int getComputerMove(){
		// The first pass looks for an immediate win. Each free cell, in ascending order, gets a
		// temporary '0', and evaluateBoard is asked whether '0' now has a line, so the
		// lowest-indexed winning cell is taken. Each probe runs the full 280-window scan and may
		// call setTst, even when that probe is undone afterwards.
		for (int i=0;i<getBOARD_SIZE();i++){
			if (board[i]!='X' && board[i]!='0'){
				// The cell's previous content is saved so the probe can be undone exactly, even if
				// the free cell held something other than ' '.
				char curr=board[i];
				// evaluateBoard takes no hypothetical move, so the mark has to be written into
				// board before the call for the scan to judge the board as if '0' had moved here.
				board[i]='0';
				// This test sees a '0' win only if no earlier window in evaluateBoard's order
				// matches. An X line already on the board in an earlier group would return 2
				// first, so the pass expects a board without a finished line.
				if (evaluateBoard()==3){
					// The temporary '0' is already in place, and setMove writes the same mark, so
					// the winning cell stays taken as the computer's move.
					setMove('0',i);
					return i;
				}
				// Undoing the probe leaves the board unchanged for the next candidate and for the
				// blocking pass. Without it, trial marks would pile up and later probes would find
				// lines that were never played.
				board[i]=curr;
			}
		}
		// The second pass blocks. Each free cell is tried as 'X', and if X would complete five
		// there, the computer takes that cell with '0' instead. Winning always takes priority,
		// because this pass runs only after the first pass found no winning cell.
		for (int i=0;i<getBOARD_SIZE();i++){
			if (board[i]!='X' && board[i]!='0'){
				char curr=board[i];
				// This X mark is temporary: it is either replaced by '0' just below or restored at
				// the end of the iteration.
				board[i]='X';
				if (evaluateBoard()==2){
					// Overwrites the trial 'X' with '0', so placing the block and removing the
					// probe happen in one write. The value stored through setTst now names the
					// window X would have completed, since evaluateBoard recorded it before
					// returning 2.
					setMove('0',i);
					return i;
				}
				board[i]=curr;
			}
		}
		// Fallback when neither pass found a cell: it draws an index from 0 to 80 and retries
		// until the cell is free, so each free cell is equally likely. With k free cells the
		// expected number of draws is 81/k, for example 81 draws when one cell is left. With no
		// free cell the loop never ends.
		int move;
		do {
			// nextInt(81) returns a value from 0 to 80 inclusive, so every draw is a valid index
			// into board.
			move=random.nextInt(getBOARD_SIZE());
		} while (board[move]=='X' || board[move]=='0');
		// Places the chosen '0' and returns its index, as the two earlier passes do, so the caller
		// always receives the cell the computer has just taken.
		setMove('0',move);
		return move;
	}
	
}
