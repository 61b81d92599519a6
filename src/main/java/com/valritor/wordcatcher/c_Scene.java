/*
 * Acts as the root node of a screen: it is sized to the device, anchored at the origin, and owns a
 * viewport child whose position offsets all drawing. It also holds modal input receivers in
 * ascending depth order alongside a parallel list of their depths, and p_receiveInput forwards
 * only to the last, deepest one. Safe-area helpers derive the usable vertical band from the
 * viewport height and the UI margins.
 */
package com.valritor.wordcatcher;

class c_Scene extends c_Node2d implements c_IUserInputReceiver{
	/**
	 * Parallel to m__priorities: the same index refers to one receiver and its depth in both
	 * lists.
	 */
	c_ArrayList2 m__inputReceivers;
	c_Viewport m_viewport;
	float m_minViewportX;
	float m_maxViewportX;
	float m_minViewportY;
	float m_maxViewportY;
	c_IntArrayList m__priorities;
	public c_Scene(){
		super();
		m__inputReceivers=(new c_ArrayList2()).m_ArrayList_new();
		m_viewport=null;
		m_minViewportX=-999999.0f;
		m_maxViewportX=999999.0f;
		m_minViewportY=-999999.0f;
		m_maxViewportY=999999.0f;
		m__priorities=(new c_IntArrayList()).m_IntArrayList_new();
	}
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setSize((float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()),false,true);
		p_setAnchorPoint(0.0f,0.0f);
		p_setPosition(0.0f,0.0f);
		p_setScene(this);
		m_viewport=(new c_Viewport()).m_Viewport_new();
		p_addChild2(m_viewport,999999);
		m_viewport.p_setPosition(0.0f,0.0f);
		return this;
	}
	public void p_onCreate(){
	}
	public final void p_onDestroy(){
	}
	public boolean p_onResume(){
		return true;
	}
	public final boolean p_onPause(){
		return true;
	}
	public final void p_onLayoutChanged(){
	}
	public boolean p_receiveInput(){
		if(m__inputReceivers.p_Size()>0){
			// Only the highest-depth receiver gets input, and true is returned even if that entry
			// is null, so the caller treats input as taken by a modal.
			c_IUserInputReceiver t_recv=m__inputReceivers.p_GetLast();
			if(t_recv!=null){
				t_recv.p_receiveInput();
			}
			return true;
		}
		return false;
	}
	public final void p_draw(){
		// Translating by the negative viewport position makes content scroll opposite to viewport
		// movement; the matching translate after drawing restores the transform.
		bb_graphics.g_Translate(-m_viewport.p_x(),-m_viewport.p_y());
		super.p_draw();
		bb_graphics.g_Translate(m_viewport.p_x(),m_viewport.p_y());
	}
	public final void p_removeAsModalInputReceiver(c_IUserInputReceiver t_receiver){
		int t_index=m__inputReceivers.p_IndexOf(t_receiver);
		if(t_index>=0){
			m__inputReceivers.p_RemoveAt(t_index);
			// Removing at the same index in both lists keeps them aligned.
			m__priorities.p_RemoveAt(t_index);
		}
	}
	public final void p_addAsModalInputReceiver(c_IUserInputReceiver t_receiver,int t_depth){
		if(!m__inputReceivers.p_Contains6(t_receiver)){
			// keep receivers ordered by ascending depth
			int t_index=0;
			while(t_index<m__priorities.p_Size() && t_depth>=m__priorities.p_GetInt(t_index)){
				t_index+=1;
			}
			m__priorities.p_InsertInt(t_index,t_depth);
			m__inputReceivers.p_Insert2(t_index,t_receiver);
		}
	}
	public final float p_safeBottomY(){
		// The safe bottom is measured from the viewport height, not the scene size.
		return m_viewport.p_height()-c_UIGraphics.m_SAFE_BOTTOM();
	}
	public final float p_safeTopY(){
		return c_UIGraphics.m_SAFE_TOP();
	}
	public final float p_safeHeight(){
		return p_safeBottomY()-p_safeTopY();
	}
}
