/*
 * Builds a square letter grid for a word-finding puzzle, fills it with the puzzle's words by a
 * backtracking search, and turns touch drags over adjacent tiles into word entries. p_initWith3
 * creates the tiles and placement stubs. p_placeWords then runs repeated attempts of
 * p_placeLetter, which places one letter per call into m_stubs, steps back a letter when stuck and
 * records tried cells in m_history; p_copyStubsToGrid writes the result onto the visible tiles.
 * During play p_receiveInput grows or shrinks m_selectedTiles and reports the text to the puzzle
 * scene, and p_clearSelection hides used tiles and drops the rest, locking input until a timer
 * action reaches p_onActionComplete.
 */
package com.valritor.wordcatcher;

class c_Board extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
    c_IPuzzleScene m_puzzleScene=null;
    c_TutorialLayer m_tutorial=null;
    boolean m__isLocked=false;
    c_PuzzleData m_puzzleData=null;
    /**
     * Tiles of the current drag in selection order; p_getText joins their letters in this order.
     */
    c_ArrayList13 m_selectedTiles=new c_ArrayList13().m_ArrayList_new();
    /**
     * Visible tiles indexed [row][col]; p_swapTiles and p_reset rewrite entries so each tile sits
     * at its current row and column.
     */
    c_BoardTile m_tiles[][]=new c_BoardTile[0][];
    int m_rowCount=0;
    int m_colCount=0;
    float m_tileSize=.0f;
    /**
     * Offset from the board edge to the first tile, used for both axes; p_initWith3 sets it so the
     * grid is centred along the height.
     */
    float m_firstTileMargin=.0f;
    /**
     * Placement-time cells that record which word and letter occupy each cell, or that the cell is
     * free.
     */
    c_TileStub m_stubs[][]=new c_TileStub[0][];
    boolean m_preferLeftToRight=false;
    boolean m_preferTopToBottom=false;
    boolean m_avoidDiagonal=false;
    /**
     * Compared with a fresh g_Rnd() for each non-first letter; when it is larger, the current
     * direction is tried last instead of first.
     */
    float m_twistProbability=.0f;
    /**
     * m_history[word][letter] holds the flat positions (row*m_colCount+col) already tried for that
     * letter, so after backtracking the letter goes to a different cell.
     */
    c_IntMap4 m_history[][]=new c_IntMap4[0][];
    int m_retryCount=0;
    int m_currentWord=0;
    int m_currentLetter=0;
    /**
     * Positions of placed letters in placement order, used as a stack to restore m_previousPos
     * when backtracking.
     */
    c_ArrayList14 m_previousPosHistory=new c_ArrayList14().m_ArrayList_new();
    /**
     * 0 while placing, 1 once the last letter of the last word is placed, -1 when the current
     * attempt cannot continue.
     */
    int m_placementStatus=0;
    /**
     * Step {column delta, row delta} from the previous letter to the last placed one; zeroed at
     * each word's first letter.
     */
    c_PointInt m_direction=new c_PointInt().m_PointInt_new();
    c_PointInt m_previousPos=null;
    /**
     * Flat positions queued for the current letter in preference order, without duplicates.
     */
    c_IntArrayList m_candidateOrder=new c_IntArrayList().m_IntArrayList_new();
    /**
     * The eight neighbour offsets as {column delta, row delta}, going round from {0,-1}; even
     * indices are the four orthogonal ones, which p_placeLetter visits with a stride of two when
     * diagonals are avoided.
     */
    int m_neighborOrder[][]=new int[][]{new int[]{0,-1},new int[]{1,-1},new int[]{1,0},new int[]{1,1},new int[]{0,1},new int[]{-1,1},new int[]{-1,0},new int[]{-1,-1}};
    /**
     * True only while a touch that began on the board is held, so drags started elsewhere cannot
     * select tiles.
     */
    boolean m_hadHit=false;
    /**
     * Tile handled on an earlier input frame, so a finger resting on one tile does not act on it
     * every frame.
     */
    c_BoardTile m_lastTouchedTile=null;
    /**
     * Set once the released selection has been reported as final, so that report is sent once
     * until the selection changes.
     */
    boolean m_isLastWordChecked=false;
    public final c_Board m_Board_new(float t_size,c_IPuzzleScene t_puzzleScene){
        super.m_Node2d_new();
        m_puzzleScene=t_puzzleScene;
        p_setSize(t_size,t_size,true,true);
        // The tutorial layer exists only when the "tut_word_done" preference reads false; every
        // later use of m_tutorial checks for null.
        if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
            m_tutorial=new c_TutorialLayer().m_TutorialLayer_new(p_width(),p_height());
            m_tutorial.p_setAnchorPoint(0.0f,0.0f);
            p_addChild2(m_tutorial,1);
        }
        return this;
    }
    public final c_Board m_Board_new2(){
        super.m_Node2d_new();
        return this;
    }
    public final boolean p_isLocked(){
        return m__isLocked;
    }
    /**
     * Setting the lock also hides an active tutorial while locked and shows it again when
     * unlocked.
     */
    public final void p_isLocked2(boolean t_locked){
        m__isLocked=t_locked;
        if(m_tutorial!=null && m_tutorial.p_isActive()){
            m_tutorial.p_visible2(!t_locked);
        }
    }
    /**
     * Returns the centre of a tile index along either axis. Example: margin 40 and tile size 80
     * give 80 for index 0 and 160 for index 1.
     */
    public final float p_getTileCoordinate(int t_index){
        return m_firstTileMargin+(((float)(t_index))+0.5f)*m_tileSize;
    }
    //***** Puzzle Generator *****
    public final void p_truncateHistory(int t_wordIndex,int t_letterIndex){
        // Rolls the search back to letter (t_wordIndex, t_letterIndex): tried sets after that
        // letter are cleared while its own and earlier ones stay. Example: (1,2) keeps all of word
        // 0 and letters 0 to 2 of word 1, and clears letter 3 onward. With (-1,-1) every set is
        // cleared.
        for(int t_w=0;t_w<bb_std_lang.length(m_history);t_w=t_w+1){
            for(int t_l=0;t_l<bb_std_lang.length(m_history[t_w]);t_l=t_l+1){
                if(t_w<=t_wordIndex){
                    if(t_w!=t_wordIndex || t_l<=t_letterIndex){
                        continue;
                    }
                }
                m_history[t_w][t_l].p_Clear();
            }
        }
        // Stubs holding the given letter or any later one are freed; stubs of earlier words, or of
        // the same word with a lower letter index, stay placed.
        for(int t_r=0;t_r<m_rowCount;t_r=t_r+1){
            for(int t_c=0;t_c<m_colCount;t_c=t_c+1){
                c_TileStub t_stub=m_stubs[t_r][t_c];
                if(t_stub==null){
                    continue;
                }
                if(t_stub.m_wordIndex<=t_wordIndex){
                    if(t_stub.m_wordIndex==t_wordIndex){
                        if(t_stub.m_letterIndex<t_letterIndex){
                        }else{
                            t_stub.p_setFree();
                        }
                    }
                }else{
                    t_stub.p_setFree();
                }
            }
        }
    }
    /**
     * Starts a fresh attempt at word 0, letter 0 with empty history and every stub freed.
     */
    public final void p_initPlacementSequence(){
        m_currentWord=0;
        m_currentLetter=0;
        m_previousPosHistory.p_Clear();
        p_truncateHistory(-1,-1);
        m_placementStatus=0;
    }
    /**
     * Necessary check before starting a word: free cells are grouped into 8-connected clusters,
     * and the word passes only if some cluster has at least as many cells as the word has letters.
     * It does not prove a path exists. Example: in a 3x3 grid with only the corners (0,0) and
     * (0,2) free, each cluster holds one cell, so a two-letter word fails.
     */
    public final boolean p_thisWordCanBePlaced(){
        int t_wordLength=m_puzzleData.m_wordList.p_Get2(m_currentWord).m_word.length();
        // groups the free cells into clusters of touching cells
        c_ArrayList15 t_clusters=new c_ArrayList15().m_ArrayList_new();
        for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
            for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
                // Reads every stub without a null check, so each cell must hold a stub, as
                // p_initWith3 ensures.
                if(!m_stubs[t_row][t_col].m_isFree){
                }else{
                    int t_targetIndex=-1;
                    for(int t_i=0;t_i<t_clusters.p_Size();t_i=t_i+1){
                        c_ArrayList14 t_cluster=t_clusters.p_Get2(t_i);
                        boolean t_neighborFound=false;
                        for(int t_j=0;t_j<t_cluster.p_Size();t_j=t_j+1){
                            c_PointInt t_pi=t_cluster.p_Get2(t_j);
                            // Two cells touch when row and column each differ by at most one,
                            // diagonals included.
                            if(bb_math.g_Abs(t_row-t_pi.m_y)<2 && bb_math.g_Abs(t_col-t_pi.m_x)<2){
                                t_neighborFound=true;
                            }else{
                                t_neighborFound=false;
                            }
                            if(t_neighborFound){
                                break;
                            }
                        }
                        if(!t_neighborFound){
                        }else{
                            // The first touching cluster becomes the target; any later cluster
                            // that also touches this cell is merged into it and removed, since the
                            // cell bridges them. Decrementing t_i revisits the slot the next
                            // cluster shifts into, and the target sits at a lower index, so
                            // removal does not move it.
                            if(t_targetIndex<0){
                                t_targetIndex=t_i;
                            }else{
                                t_clusters.p_Get2(t_targetIndex).p_AddAll2(t_cluster);
                                t_clusters.p_RemoveAt(t_i);
                                t_i-=1;
                            }
                        }
                    }
                    c_ArrayList14 t_targetCluster=null;
                    // A cell that touches no cluster starts a new one.
                    if(t_targetIndex<0){
                        t_targetCluster=new c_ArrayList14().m_ArrayList_new();
                        t_clusters.p_Add14(t_targetCluster);
                    }else{
                        t_targetCluster=t_clusters.p_Get2(t_targetIndex);
                    }
                    t_targetCluster.p_Add13(new c_PointInt().m_PointInt_new2(t_col,t_row));
                }
            }
        }
        int t_biggestCluster=0;
        for(int t_i2=0;t_i2<t_clusters.p_Size();t_i2=t_i2+1){
            c_ArrayList14 t_cluster2=t_clusters.p_Get2(t_i2);
            if(t_cluster2.p_Size()>t_biggestCluster){
                t_biggestCluster=t_cluster2.p_Size();
            }
        }
        if(t_biggestCluster<t_wordLength){
            return false;
        }else{
            return true;
        }
    }
    public final boolean p_hasTried(int t_wordIndex,int t_letterIndex,int t_pos){
        return m_history[t_wordIndex][t_letterIndex].p_Contains3(t_pos);
    }
    public final void p_markTried(int t_wordIndex,int t_letterIndex,int t_pos){
        m_history[t_wordIndex][t_letterIndex].p_Set9(t_pos,true);
    }
    /**
     * Fails without any change when the cell is already taken.
     */
    public final boolean p_placeTileStub(int t_row,int t_col,int t_wordIndex,int t_letterIndex){
        if(!m_stubs[t_row][t_col].m_isFree){
            return false;
        }
        m_stubs[t_row][t_col].p_setLetter2(t_wordIndex,t_letterIndex);
        return true;
    }
    /**
     * Queues the neighbour of m_previousPos at the given offset. It skips cells off the board, the
     * previous cell itself, cells already tried for this letter and cells already queued. Example:
     * on a 4x4 board from column 3, row 1, offset (1,0) falls off the board and is ignored.
     */
    public final void p_addToCandidateOrder(int t_deltaX,int t_deltaY){
        int t_newX=m_previousPos.m_x+t_deltaX;
        int t_newY=m_previousPos.m_y+t_deltaY;
        if(t_newX>=0 && t_newY>=0 && t_newX<m_colCount && t_newY<m_rowCount){
            if(t_newX==m_previousPos.m_x && t_newY==m_previousPos.m_y){
                return;
            }
            int t_pos=t_newY*m_colCount+t_newX;
            if(!p_hasTried(m_currentWord,m_currentLetter,t_pos) && !m_candidateOrder.p_Contains9(new c_IntObject().m_IntObject_new(t_pos))){
                m_candidateOrder.p_Add10(new c_IntObject().m_IntObject_new(t_pos));
            }
        }
    }
    /**
     * Handles one letter per call and moves the cursor forward on success or one letter back on
     * failure, setting m_placementStatus to 1 or -1 when the attempt ends. A word's first letter
     * is found by scanning the board; each later letter must touch the previous one.
     */
    public final boolean p_placeLetter(){
        boolean t_tileStubPlaced=false;
        int t_shouldTwist;
        if(m_currentLetter==0){
            m_direction.m_x=0;
            m_direction.m_y=0;
            // A word that no free cluster can hold ends the whole attempt with -1 instead of
            // backtracking into the previous word.
            if(!p_thisWordCanBePlaced()){
                m_placementStatus=-1;
                return false;
            }
            // Scan style: 2 (anti-diagonals) when both left-to-right and top-to-bottom are
            // preferred, 1 (column by column) for left-to-right only, otherwise 0 (row by row),
            // which includes top-to-bottom only.
            int t_traversalStyle=0;
            if(m_preferLeftToRight && m_preferTopToBottom){
                t_traversalStyle=2;
            }else{
                if(m_preferLeftToRight){
                    t_traversalStyle=1;
                }else{
                    t_traversalStyle=0;
                }
            }
            // Random start, pinned to column 0 and/or row 0 by the preferences, so with both set
            // the scan begins at the top-left cell.
            int t_startRow=(int)bb_random.g_Rnd3((float)m_rowCount);
            int t_startCol=(int)bb_random.g_Rnd3((float)m_colCount);
            if(m_preferLeftToRight){
                t_startCol=0;
            }
            if(m_preferTopToBottom){
                t_startRow=0;
            }
            int t_row=t_startRow;
            int t_col=t_startCol;
            do{
                int t_pos=t_row*m_colCount+t_col;
                // Cells tried before for this letter are skipped; any other cell is marked tried
                // whether or not its stub is free, so it is not offered again after backtracking.
                if(p_hasTried(m_currentWord,m_currentLetter,t_pos)){
                }else{
                    p_markTried(m_currentWord,m_currentLetter,t_pos);
                    t_tileStubPlaced=p_placeTileStub(t_row,t_col,m_currentWord,m_currentLetter);
                }
                if(t_tileStubPlaced){
                    m_previousPos=new c_PointInt().m_PointInt_new2(t_col,t_row);
                }else{
                    // Style 0 moves right and wraps to the first column of the next row.
                    if(t_traversalStyle==0){
                        t_col+=1;
                        if(t_col>=m_colCount){
                            t_row+=1;
                            t_row=bb_utilities.g_wrapNumber(t_row,0,m_rowCount-1);
                            t_col=0;
                        }
                    }else{
                        // Style 1 moves down and wraps to the top of the next column.
                        if(t_traversalStyle==1){
                            t_row+=1;
                            if(t_row>=m_rowCount){
                                t_col+=1;
                                t_col=bb_utilities.g_wrapNumber(t_col,0,m_colCount-1);
                                t_row=0;
                            }
                        }else{
                            // Style 2 walks an anti-diagonal up and to the right, where row+col
                            // stays fixed; on leaving the board it jumps to the lowest cell of the
                            // next diagonal. Example on 3x3: from row 0, column 2 (diagonal 2) the
                            // step leaves the board, so diagonal 3 gives row min(3,2)=2 and column
                            // 1.
                            if(t_traversalStyle==2){
                                t_col+=1;
                                t_row-=1;
                                if(t_col>=m_colCount || t_row<0){
                                    int t_diagonal=t_row+t_col+1;
                                    t_diagonal=bb_utilities.g_wrapNumber(t_diagonal,0,m_colCount+m_rowCount-2);
                                    t_row=bb_math.g_Min(t_diagonal,m_rowCount-1);
                                    t_col=t_diagonal-t_row;
                                }
                            }
                        }
                    }
                }
            }while(!(t_tileStubPlaced || t_col==t_startCol && t_row==t_startRow));
        }else{
            // For later letters the candidates are rebuilt on every call and tried in queue order.
            m_candidateOrder.p_Clear();
            t_shouldTwist=0;
            // With a twist, the current direction is not tried first and is moved to the end of
            // the neighbour passes below, so the word tends to bend.
            if(m_twistProbability>bb_random.g_Rnd()){
                t_shouldTwist=1;
            }
            if((m_direction.m_x!=0 || m_direction.m_y!=0) && t_shouldTwist==0){
                p_addToCandidateOrder(m_direction.m_x,m_direction.m_y);
            }
            // Right and then down are promoted next when preferred, except that a twisting step
            // does not promote the direction it is already moving in.
            if(m_preferLeftToRight && ((m_direction.m_x!=1 || m_direction.m_y!=0) || t_shouldTwist==0)){
                p_addToCandidateOrder(1,0);
            }
            if(m_preferTopToBottom && ((m_direction.m_x!=0 || m_direction.m_y!=1) || t_shouldTwist==0)){
                p_addToCandidateOrder(0,1);
            }
            // With diagonals avoided, the four orthogonal neighbours are queued before the full
            // pass below adds the diagonals.
            if(m_avoidDiagonal){
                int t_heldBackIndex=-1;
                for(int t_i=0;t_i<bb_std_lang.length(m_neighborOrder);t_i=t_i+2){
                    if(t_shouldTwist!=0 && m_direction.m_x==m_neighborOrder[t_i][0] && m_direction.m_y==m_neighborOrder[t_i][1]){
                        t_heldBackIndex=t_i;
                    }else{
                        p_addToCandidateOrder(m_neighborOrder[t_i][0],m_neighborOrder[t_i][1]);
                    }
                }
                if(t_heldBackIndex>=0){
                    p_addToCandidateOrder(m_neighborOrder[t_heldBackIndex][0],m_neighborOrder[t_heldBackIndex][1]);
                }
            }
            // Full pass over all eight neighbours; p_addToCandidateOrder drops duplicates, so this
            // adds only the cells still missing, with the current direction held to the end when
            // twisting.
            int t_heldBackIndex2=-1;
            for(int t_i2=0;t_i2<bb_std_lang.length(m_neighborOrder);t_i2=t_i2+1){
                if(t_shouldTwist!=0 && m_direction.m_x==m_neighborOrder[t_i2][0] && m_direction.m_y==m_neighborOrder[t_i2][1]){
                    t_heldBackIndex2=t_i2;
                }else{
                    p_addToCandidateOrder(m_neighborOrder[t_i2][0],m_neighborOrder[t_i2][1]);
                }
            }
            if(t_heldBackIndex2>=0){
                p_addToCandidateOrder(m_neighborOrder[t_heldBackIndex2][0],m_neighborOrder[t_heldBackIndex2][1]);
            }
            do{
                if(m_candidateOrder.p_Size()<=0){
                    t_tileStubPlaced=false;
                }else{
                    // Each candidate is marked tried before the placement attempt, so a taken or
                    // failed cell is not offered again for this letter.
                    int t_pos2=m_candidateOrder.p_RemoveFirst().p_ToInt();
                    int t_row2=t_pos2/m_colCount;
                    int t_col2=t_pos2 % m_colCount;
                    p_markTried(m_currentWord,m_currentLetter,t_pos2);
                    t_tileStubPlaced=p_placeTileStub(t_row2,t_col2,m_currentWord,m_currentLetter);
                    if(t_tileStubPlaced){
                        m_direction.m_x=t_col2-m_previousPos.m_x;
                        m_direction.m_y=t_row2-m_previousPos.m_y;
                        m_previousPos=new c_PointInt().m_PointInt_new2(t_col2,t_row2);
                    }
                }
            }while(!(t_tileStubPlaced || m_candidateOrder.p_Size()==0));
        }
        if(t_tileStubPlaced){
            // Success on the last letter of the last word finishes the attempt; otherwise the
            // cursor advances, possibly to a new word, and the placed position is pushed.
            if(m_currentWord==m_puzzleData.m_wordList.p_Size()-1 && m_currentLetter==m_puzzleData.m_wordList.p_Get2(m_currentWord).m_word.length()-1){
                m_placementStatus=1;
            }else{
                m_currentLetter+=1;
                if(m_currentLetter>=m_puzzleData.m_wordList.p_Get2(m_currentWord).m_word.length()){
                    m_currentLetter=0;
                    m_currentWord+=1;
                }
                m_previousPosHistory.p_Add13(m_previousPos);
            }
        }else{
            // Failure on the first letter of the first word ends the attempt with -1. Any other
            // failure steps back one letter, possibly to the last letter of the previous word, and
            // restores m_previousPos to the position before that letter.
            if(m_currentWord==0 && m_currentLetter==0){
                m_placementStatus=-1;
            }else{
                m_currentLetter-=1;
                if(m_currentLetter<0){
                    m_currentWord-=1;
                    m_currentLetter=m_puzzleData.m_wordList.p_Get2(m_currentWord).m_word.length()-1;
                }
                m_previousPosHistory.p_RemoveLast();
                m_previousPos=m_previousPosHistory.p_GetLast();
                // Frees the stepped-back letter's stub and all later ones but keeps that letter's
                // tried set, so the next call puts it in a different cell. Example: failing at
                // word 1, letter 0 after word 0 took P0 and P1 steps back to word 0, letter 1,
                // pops P1, sets m_previousPos to P0 and frees P1.
                p_truncateHistory(m_currentWord,m_currentLetter);
            }
        }
        return t_tileStubPlaced;
    }
    /**
     * Copies stub letters onto the tiles; tiles on free cells get an empty letter with indices -1
     * and are deselected.
     */
    public final void p_copyStubsToGrid(){
        for(int t_r=0;t_r<m_rowCount;t_r=t_r+1){
            for(int t_c=0;t_c<m_colCount;t_c=t_c+1){
                c_BoardTile t_child=m_tiles[t_r][t_c];
                c_TileStub t_s=m_stubs[t_r][t_c];
                if(t_s!=null && !t_s.m_isFree){
                    int t_li=m_stubs[t_r][t_c].m_letterIndex;
                    int t_wi=m_stubs[t_r][t_c].m_wordIndex;
                    String t_word=m_puzzleData.m_wordList.p_Get2(t_wi).m_word;
                    // bb_std_lang.slice takes the single character at the letter index.
                    t_child.p_setLetter(bb_std_lang.slice(t_word,t_li,t_li+1),t_wi,t_li);
                }else{
                    t_child.p_setLetter("",-1,-1);
                    m_tiles[t_r][t_c].p_markSelected(false);
                }
            }
        }
    }
    /**
     * Returns "" on success or an error message. Runs up to 10000 attempts, each restarted by
     * p_initPlacementSequence and driven letter by letter until m_placementStatus leaves 0.
     */
    public final String p_placeWords(c_DifficultySettings t_settings,boolean t_guardThread,int t_t0){
        m_preferLeftToRight=t_settings.m_preferLeftToRight;
        m_preferTopToBottom=t_settings.m_preferTopToBottom;
        m_avoidDiagonal=t_settings.m_avoidDiagonal;
        m_twistProbability=t_settings.m_twistProbability;
        c_ArrayList7 t_words=m_puzzleData.m_wordList;
        c_IEnumerator2 t_enumerator=t_words.p_ObjectEnumerator();
        int t_totalLen=0;
        while(t_enumerator.p_HasNext()){
            c_WordData t_word=t_enumerator.p_NextObject();
            t_totalLen+=t_word.m_word.length();
        }
        // The letters must fill the board exactly. Example: a 4x4 board needs word lengths that
        // add up to 16.
        if(m_rowCount*m_colCount!=t_totalLen){
            return "ERROR: word length doesn't match the board";
        }
        // One tried-position set for each letter of each word.
        m_history=new c_IntMap4[t_words.p_Size()][];
        for(int t_w=0;t_w<t_words.p_Size();t_w=t_w+1){
            String t_word2=t_words.p_Get2(t_w).m_word;
            m_history[t_w]=new c_IntMap4[t_word2.length()];
            for(int t_l=0;t_l<t_word2.length();t_l=t_l+1){
                m_history[t_w][t_l]=new c_IntMap4().m_IntMap_new();
            }
        }
        boolean t_backtrackSuccess=false;
        m_retryCount=0;
        while(m_retryCount<10000 && !t_backtrackSuccess){
            m_retryCount+=1;
            p_initPlacementSequence();
            do{
                t_backtrackSuccess=p_placeLetter();
                // With t_guardThread, gives up once more than 10000 ms have passed since t_t0,
                // returning before the stubs are copied to the tiles.
                if(t_guardThread){
                    if(bb_app.g_Millisecs()-t_t0>10000){
                        return "ERROR: timeout while trying to place words";
                    }
                }
            }while(!(m_placementStatus!=0));
        }
        // Stubs are copied whether or not the last attempt succeeded.
        p_copyStubsToGrid();
        if(m_placementStatus==1){
            return "";
        }
        return "CRITICAL ERROR: falied placing words after 10000 attempts";
    }
    /**
     * Rebuilds the board for a new puzzle: old tiles are detached, a dim x dim grid of tiles and
     * free stubs is created, and words are placed without a time guard, ignoring the returned
     * string.
     */
    public final void p_initWith3(c_PuzzleData t_puzzleData,c_DifficultySettings t_settings){
        m_puzzleData=t_puzzleData;
        m_selectedTiles.p_Clear();
        c_BoardTile t_oldTiles[][]=m_tiles;
        int t_row=0;
        while(t_row<bb_std_lang.length(t_oldTiles)){
            int t_col=0;
            while(t_col<bb_std_lang.length(t_oldTiles[t_row])){
                c_BoardTile t_tile=t_oldTiles[t_row][t_col];
                t_col=t_col+1;
                p_removeChild(t_tile);
            }
            t_row=t_row+1;
        }
        // Side length is the truncated square root of the letter count: 16 letters give 4x4, and
        // 17 also give 4, which p_placeWords then rejects as a length mismatch.
        int t_dim=(int)(float)Math.sqrt((float)t_puzzleData.m_letterCount);
        m_rowCount=t_dim;
        m_colCount=t_dim;
        // Tile size is the board height divided by the side, capped at an eighth of the device
        // height. Example: height 400 and side 4 on a 640-high device give min(100, 80) = 80, so
        // the margin is (400 - 320) / 2 = 40.
        m_tileSize=bb_math.g_Min2(p_height()/(float)t_dim,(float)bb_app.g_DeviceHeight()*0.125f);
        m_firstTileMargin=(p_height()-m_tileSize*(float)m_rowCount)*0.5f;
        m_tiles=c_ArrayUtil3.m_createArray(t_dim,t_dim);
        m_stubs=c_ArrayUtil4.m_createArray(t_dim,t_dim);
        for(int t_r=0;t_r<t_dim;t_r=t_r+1){
            for(int t_c=0;t_c<t_dim;t_c=t_c+1){
                m_tiles[t_r][t_c]=new c_BoardTile().m_BoardTile_new(m_tileSize);
                m_tiles[t_r][t_c].p_setPosition(p_getTileCoordinate(t_c),p_getTileCoordinate(t_r));
                p_addChild(m_tiles[t_r][t_c]);
                m_stubs[t_r][t_c]=new c_TileStub().m_TileStub_new(-1,-1);
                m_tiles[t_r][t_c].p_setGridPos(t_r,t_c,true);
            }
        }
        p_placeWords(t_settings,false,bb_app.g_Millisecs());
    }
    //***** Helper Functions *****
    public final void p_showTutorial(c_WordData t_wd){
        // Animates the tutorial drag over the given word's tiles in letter order. m_id is parsed
        // as the word index, so a non-numeric id throws NumberFormatException. Nothing happens
        // without a tutorial layer or a word.
        if(m_tutorial==null){
            return;
        }
        if(t_wd==null){
            return;
        }
        c_BoardTile t_tiles[]=new c_BoardTile[t_wd.m_word.length()];
        for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
            for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
                c_BoardTile t_tile=m_tiles[t_row][t_col];
                if(t_tile.m_wordIndex==Integer.parseInt(t_wd.m_id.trim())){
                    // Each tile of the word is stored at its letter index, so the array follows
                    // spelling order wherever the tiles sit.
                    t_tiles[t_tile.m_letterIndex]=t_tile;
                }
            }
        }
        c_ArrayList16 t_pts=new c_ArrayList16().m_ArrayList_new();
        for(int t_i=0;t_i<bb_std_lang.length(t_tiles);t_i=t_i+1){
            // Points are tile centres in board coordinates, with x from the column and y from the
            // row.
            t_pts.p_Add15(new c_Point().m_Point_new2(p_getTileCoordinate(t_tiles[t_i].m_col),p_getTileCoordinate(t_tiles[t_i].m_row)));
        }
        m_tutorial.p_doDrag(t_pts,true,true);
    }
    /**
     * Returns the first tile, scanning row by row, that reports the touch point as inside it, or
     * null.
     */
    public final c_BoardTile p_getTileAt(float t_x,float t_y){
        for(int t_r=0;t_r<m_rowCount;t_r=t_r+1){
            for(int t_c=0;t_c<m_colCount;t_c=t_c+1){
                c_BoardTile t_tile=m_tiles[t_r][t_c];
                if(t_tile==null){
                }else{
                    if(t_tile.p_respondsToTouchAt(t_x,t_y)){
                        return m_tiles[t_r][t_c];
                    }
                }
            }
        }
        return null;
    }
    public final String p_getText(){
        String t_wordMade="";
        for(int t_i=0;t_i<m_selectedTiles.p_Size();t_i=t_i+1){
            t_wordMade+=m_selectedTiles.p_Get2(t_i).p_letter();
        }
        return t_wordMade;
    }
    /**
     * Every change to the selection clears m_isLastWordChecked and sends the scene the current
     * text with false, marking it as not final.
     */
    public final void p_removeFromSelectedTiles(c_BoardTile t_tile){
        m_selectedTiles.p_Remove6(t_tile);
        t_tile.p_markSelected(false);
        m_isLastWordChecked=false;
        m_puzzleScene.p_onWordEntryUpdate(p_getText(),false);
    }
    /**
     * Finds a tile's grid position by identity in m_tiles, returned as (column, row), or null.
     */
    public final c_PointInt p_getTilePos(c_BoardTile t_tile){
        for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
            for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
                if(m_tiles[t_row][t_col]==t_tile){
                    return new c_PointInt().m_PointInt_new2(t_col,t_row);
                }
            }
        }
        return null;
    }
    /**
     * Looks up the tile holding a given word and letter index and returns its (column, row), or
     * null.
     */
    public final c_PointInt p_getTilePos2(int t_wordIndex,int t_letterIndex){
        for(int t_row=0;t_row<m_rowCount;t_row=t_row+1){
            for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
                c_BoardTile t_tile=m_tiles[t_row][t_col];
                if(t_tile!=null){
                    if(t_tile.m_wordIndex==t_wordIndex && m_tiles[t_row][t_col].m_letterIndex==t_letterIndex){
                        return new c_PointInt().m_PointInt_new2(t_col,t_row);
                    }
                }
            }
        }
        return null;
    }
    /**
     * An empty selection accepts any tile; otherwise the tile must be one of the eight cells
     * around the last selected tile.
     */
    public final boolean p_isNextToLastSelected(c_BoardTile t_tile){
        if(t_tile==null){
            return false;
        }
        if(m_selectedTiles.p_Size()==0){
            return true;
        }
        c_PointInt t_pi1=p_getTilePos(t_tile);
        if(t_pi1==null){
            return false;
        }
        c_PointInt t_pi2=p_getTilePos(m_selectedTiles.p_GetLast());
        if(t_pi2==null){
            return false;
        }
        if(bb_math.g_Abs(t_pi1.m_x-t_pi2.m_x)<=1 && bb_math.g_Abs(t_pi1.m_y-t_pi2.m_y)<=1){
            return true;
        }
        return false;
    }
    public final boolean p_addToSelectedTiles(c_BoardTile t_tile){
        t_tile.p_markSelected(true);
        m_selectedTiles.p_Add12(t_tile);
        m_isLastWordChecked=false;
        m_puzzleScene.p_onWordEntryUpdate(p_getText(),false);
        return true;
    }
    /**
     * Handles one input frame and returns true when it used it. A touch must start on the board to
     * select. Dragging onto an unselected tile next to the last one adds it, and dragging back
     * onto the second-to-last tile removes the last one. On release the selection is reported once
     * as final.
     */
    @Override
    public final boolean p_receiveInput(){
        c_BoardTile t_tile=null;
        if(m__isLocked){
            return false;
        }
        if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
            m_hadHit=true;
            if(m_tutorial!=null){
                m_tutorial.p_hideHand();
            }
        }
        // Neither a new hit nor a held touch means the finger is up.
        if(bb_input.g_TouchHit(0)==0 && bb_input.g_TouchDown(0)==0){
            m_hadHit=false;
            m_lastTouchedTile=null;
            if(m_tutorial!=null){
                m_tutorial.p_visible2(true);
            }
            // The final report is sent once per selection change; later idle frames fall through
            // and return false.
            if(m_selectedTiles.p_Size()>0 && !m_isLastWordChecked){
                m_isLastWordChecked=true;
                m_puzzleScene.p_onWordEntryUpdate(p_getText(),true);
                return true;
            }
        }else{
            if(m_hadHit && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
                t_tile=p_getTileAt(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
                // Skipping m_lastTouchedTile stops one tile from being handled again on every
                // frame it stays under the finger; hidden tiles cannot be selected.
                if(t_tile!=null && t_tile.p_visible() && t_tile!=m_lastTouchedTile){
                    m_lastTouchedTile=t_tile;
                    if(t_tile.m_isSelected){
                        // Example: with A, B, C selected, moving back onto B removes C; touching A
                        // or C again changes nothing.
                        if(m_selectedTiles.p_Size()>1 && t_tile==m_selectedTiles.p_Get2(m_selectedTiles.p_Size()-2)){
                            p_removeFromSelectedTiles(m_selectedTiles.p_GetLast());
                        }
                    }else{
                        if(p_isNextToLastSelected(t_tile) && p_addToSelectedTiles(t_tile)){
                            // The sound's rate comes from the note index, which is the new
                            // selection size minus one, so each added tile uses the next note.
                            bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_KEYBOARD_TILE,-1,bb_director.g_soundManager.p_getRateForNote(m_selectedTiles.p_Size()-1));
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Returns every tile to its original grid cell and makes it visible. A new array is filled so
     * that entries not yet read from m_tiles are not overwritten during the loop.
     */
    public final void p_reset(){
        c_BoardTile t_newTiles[][]=c_ArrayUtil3.m_createArray(m_rowCount,m_colCount);
        for(int t_r=0;t_r<m_rowCount;t_r=t_r+1){
            for(int t_c=0;t_c<m_colCount;t_c=t_c+1){
                c_BoardTile t_tile=m_tiles[t_r][t_c];
                t_tile.p_visible2(true);
                t_tile.p_setGridPos(t_tile.m_originalRow,t_tile.m_originalCol,false);
                t_tile.p_setPosition(p_getTileCoordinate(t_tile.m_col),p_getTileCoordinate(t_tile.m_row));
                t_newTiles[t_tile.m_row][t_tile.m_col]=t_tile;
            }
        }
        m_tiles=t_newTiles;
    }
    /**
     * Swaps the grid cells of two tiles, moves each to its new centre and stores both in m_tiles.
     * tile1's old cell is saved first because setGridPos overwrites it.
     */
    public final void p_swapTiles(c_BoardTile t_tile1,c_BoardTile t_tile2){
        int t_c1=t_tile1.m_col;
        int t_r1=t_tile1.m_row;
        t_tile1.p_setGridPos(t_tile2.m_row,t_tile2.m_col,false);
        t_tile2.p_setGridPos(t_r1,t_c1,false);
        t_tile1.p_setPosition(p_getTileCoordinate(t_tile1.m_col),p_getTileCoordinate(t_tile1.m_row));
        t_tile2.p_setPosition(p_getTileCoordinate(t_tile2.m_col),p_getTileCoordinate(t_tile2.m_row));
        m_tiles[t_tile1.m_row][t_tile1.m_col]=t_tile1;
        m_tiles[t_tile2.m_row][t_tile2.m_col]=t_tile2;
    }
    /**
     * Deselects every selected tile. With t_animate the tiles are also hidden, the visible tiles
     * in each column fall into the hidden cells below them, and input stays locked until the drop
     * ends.
     */
    public final void p_clearSelection(boolean t_animate){
        c_IEnumerator4 t_enumerator=m_selectedTiles.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_BoardTile t_tile=t_enumerator.p_NextObject();
            t_tile.p_markSelected(false);
            if(t_animate){
                t_tile.p_visible2(false);
            }
        }
        m_selectedTiles.p_Clear();
        if(!t_animate){
            return;
        }
        int t_thisTileDelay=0;
        int t_maxDelay=0;
        // drops the remaining visible tiles down into the freed cells
        for(int t_col=0;t_col<m_colCount;t_col=t_col+1){
            // Rows are walked bottom-up so each visible tile lands in the lowest hidden cell
            // beneath it, and the hidden tile swapped upward is met again further up. Example:
            // with only the bottom row hidden, the tile above swaps into it, the hole moves up one
            // row, and the next tile fills that hole.
            for(int t_row=m_rowCount-1;t_row>=0;t_row=t_row+-1){
                c_BoardTile t_tile1=m_tiles[t_row][t_col];
                if(!t_tile1.p_visible()){
                }else{
                    int t_nextAvailableRow=-1;
                    for(int t_r2=m_rowCount-1;t_r2>t_row;t_r2=t_r2+-1){
                        if(m_tiles[t_r2][t_col].p_visible()){
                        }else{
                            t_nextAvailableRow=t_r2;
                            break;
                        }
                    }
                    if(t_nextAvailableRow<0){
                    }else{
                        p_swapTiles(t_tile1,m_tiles[t_nextAvailableRow][t_col]);
                        // After the swap the tile is drawn back at its old row so p_drop animates
                        // it down to the new row, with the start delay growing by 25 per column
                        // index.
                        t_tile1.p_setPosition(t_tile1.p_x(),p_getTileCoordinate(t_row));
                        t_thisTileDelay=t_tile1.p_drop(p_getTileCoordinate(t_nextAvailableRow),t_col*25);
                        if(t_thisTileDelay>t_maxDelay){
                            t_maxDelay=t_thisTileDelay;
                        }
                    }
                }
            }
        }
        // After a drop with a positive delay, the board locks and adds a TimerAction for the
        // longest returned delay with this board as callback.
        if(t_thisTileDelay>0){
            m__isLocked=true;
            p_addAction(new c_TimerAction().m_TimerAction_new(t_maxDelay,0,this,false));
        }
    }
    public final void p_hideTutorial(){
        if(m_tutorial!=null){
            m_tutorial.p_hideHand();
        }
    }
    /**
     * Only a completed TimerAction unlocks the board; unlocking also shows the tutorial again if
     * it is active.
     */
    @Override
    public final void p_onActionComplete(c_Action t_action,c_Node2d t_n){
        if((bb_std_lang.as(c_TimerAction.class,t_action))!=null){
            p_isLocked2(false);
        }
    }
}
