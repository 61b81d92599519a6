package com.valritor.wordcatcher;

/**
 * How c_Board lays words out. Low difficulty starts words at the top left, runs them left to
 * right and top to bottom, avoids diagonals and rarely bends them; higher difficulty drops these
 * preferences one by one and bends words more often.
 */
class c_DifficultySettings{
	boolean m_preferLeftToRight=false;
	boolean m_preferTopToBottom=false;
	boolean m_avoidDiagonal=false;
	float m_twistProbability=.0f;
	public final c_DifficultySettings m_DifficultySettings_new(){
		return this;
	}
	/**
	 * t_difficulty is difficulty points / 100 (one point per solved puzzle, less for hints).
	 * Example: 0.15 keeps left to right and no diagonals, and bends 35% of steps.
	 */
	public static c_DifficultySettings m_calculate(float t_difficulty){
		c_DifficultySettings t_ds=(new c_DifficultySettings()).m_DifficultySettings_new();
		t_ds.m_preferTopToBottom=t_difficulty<.1f;
		t_ds.m_preferLeftToRight=t_difficulty<.2f;
		t_ds.m_avoidDiagonal=t_difficulty<.3f;
		// Never below 0.2: with no bends at all the fixed start cell would repeat the same failed
		// layout on every retry.
		t_ds.m_twistProbability=bb_math.g_Clamp2(.2f+t_difficulty,.2f,.8f);
		return t_ds;
	}
}
