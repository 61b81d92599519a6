/*
 * Lays out buttons in a horizontal row. Each added button is scaled to the container height and
 * placed after the current width plus a gap of 5% of the height. The container then grows to the
 * new button's right edge. Adding a button already present does nothing.
 */
package com.valritor.wordcatcher;

class c_ButtonContainer extends c_Node2d{
	c_ArrayList4 m_buttons;
	public c_ButtonContainer() {
		m_buttons=(new c_ArrayList4().m_ArrayList_new());
	}
	public final c_ButtonContainer m_ButtonContainer_new(float t_height) {
		super.m_Node2d_new();
		// The tiny starting width is below the 1.0 threshold, so the first button gets no leading
		// gap.
		p_setSize(0.1f,t_height,true,true);
		return this;
	}
	public final c_ButtonContainer m_ButtonContainer_new2() {
		super.m_Node2d_new();
		return this;
	}
	public final void p_addButton2(c_Node2d t_b) {
		if(m_buttons.p_Contains8(t_b)){
			return;
		}
		t_b.p_resizeBy2(p_height()/t_b.p_height(),true,true);
		float t_buttonSpacing=0.0f;
		if(p_width()>1.0f){
			t_buttonSpacing=p_height()*0.05f;
		}
		// The anchorX offset puts the button's left edge at width plus spacing, whatever its
		// anchor.
		t_b.p_setPosition(p_width()+t_buttonSpacing+t_b.p_anchorX()*t_b.p_width(),p_height()*0.5f);
		p_addChild(t_b);
		p_setSize(t_b.p_right(),p_height(),false,false);
		m_buttons.p_Add3(t_b);
	}
}
