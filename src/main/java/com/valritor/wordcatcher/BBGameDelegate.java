package com.valritor.wordcatcher;

/**
 * What the host calls on the game: bb_app's c_GameDelegate passes these to the c_App.
 */
abstract class BBGameDelegate
{
	abstract void StartGame();
	abstract void SuspendGame();
	abstract void ResumeGame();
	abstract void UpdateGame();
	abstract void RenderGame();
	abstract void DestroyGame();
}
