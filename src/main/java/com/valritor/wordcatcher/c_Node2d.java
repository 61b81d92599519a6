package com.valritor.wordcatcher;

/**
 * Scene-graph node. (x,y) is where the anchor point sits in the parent's space; children are
 * placed relative to this node's top-left corner and drawn in ascending z-order.
 */
class c_Node2d extends Object{
	float m__width=0.0f;
	float m__height=0.0f;
	float m__x=0.0f;
	float m__y=0.0f;
	float m__anchorX=0.5f;
	float m__anchorY=0.5f;
	float m__angle=0.0f;
	float m__alpha=1.0f;
	boolean m__visible=true;
	int m__zOrder=0;
	c_Node2d m__parent=null;
	c_Scene m__scene=null;
	c_ArrayList4 m_children=(new c_ArrayList4()).m_ArrayList_new();
	java.util.ArrayList<c_Action> m__actions=new java.util.ArrayList<c_Action>();
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	/**
	 * Children's sizes are scaled by the same factors when t_resizeChildren is set, their
	 * positions when t_repositionChildren is set.
	 */
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_repositionChildren){
		float t_sx=1.0f;
		float t_sy=1.0f;
		if(m__width!=0.0f){
			t_sx=t_w/m__width;
		}
		if(m__height!=0.0f){
			t_sy=t_h/m__height;
		}
		m__width=t_w;
		m__height=t_h;
		if(t_resizeChildren || t_repositionChildren){
			c_ArrayList4 t_children=m_children;
			for(int t_i=0;t_i<t_children.p_Size();t_i=t_i+1){
				c_Node2d t_c=t_children.p_Get2(t_i);
				if(t_repositionChildren){
					t_c.p_setPosition(t_c.p_x()*t_sx,t_c.p_y()*t_sy);
				}
				if(t_resizeChildren){
					t_c.p_setSize(t_c.p_width()*t_sx,t_c.p_height()*t_sy,true,true);
				}
			}
		}
	}
	public final void p_resizeBy2(float t_factor,boolean t_resizeChildren,boolean t_repositionChildren){
		p_setSize(m__width*t_factor,m__height*t_factor,t_resizeChildren,t_repositionChildren);
	}
	public final float p_width(){
		return m__width;
	}
	public final float p_height(){
		return m__height;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	public final float p_x(){
		return m__x;
	}
	public final float p_y(){
		return m__y;
	}
	public final void p_setAnchorPoint(float t_ax,float t_ay){
		m__anchorX=t_ax;
		m__anchorY=t_ay;
	}
	public final float p_anchorX(){
		return m__anchorX;
	}
	public final float p_anchorY(){
		return m__anchorY;
	}
	public final float p_angle(){
		return m__angle;
	}
	public final void p_setAngle(float t_degrees){
		m__angle=t_degrees;
	}
	public final float p_alpha(){
		return m__alpha;
	}
	public final void p_setAlpha(float t_alpha,boolean t_withChildren){
		m__alpha=t_alpha;
		if(t_withChildren){
			for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
				m_children.p_Get2(t_i).p_setAlpha(t_alpha,true);
			}
		}
	}
	public final boolean p_visible(){
		return m__visible;
	}
	public final void p_visible2(boolean t_visible){
		m__visible=t_visible;
	}
	// Edges and centre in the parent's space (rotation ignored).
	public final float p_left(){
		return m__x-m__width*m__anchorX;
	}
	public final float p_right(){
		return p_left()+m__width;
	}
	public final float p_top(){
		return m__y-m__height*m__anchorY;
	}
	public final float p_bottom(){
		return p_top()+m__height;
	}
	public final float p_centerX(){
		return p_left()+m__width*0.5f;
	}
	public final float p_centerY(){
		return p_top()+m__height*0.5f;
	}
	public final c_Scene p_scene(){
		return m__scene;
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setScene(t_scene);
		}
	}
	public final void p_clearScene(){
		m__scene=null;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_clearScene();
		}
	}
	public final int p_zOrder(){
		return m__zOrder;
	}
	public final void p_addChild(c_Node2d t_child){
		p_addChild2(t_child,0);
	}
	/**
	 * Inserts after every child of equal or lower z. m_children is replaced, not changed in place,
	 * so a loop over the old list (update, draw) is not disturbed.
	 */
	public final void p_addChild2(c_Node2d t_child,int t_z){
		if(t_child.m__parent!=null){
			t_child.m__parent.p_removeChild(t_child);
		}
		t_child.m__zOrder=t_z;
		t_child.m__parent=this;
		c_ArrayList4 t_list=(new c_ArrayList4()).m_ArrayList_new();
		boolean t_placed=false;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_c=m_children.p_Get2(t_i);
			if(!t_placed && t_c.m__zOrder>t_z){
				t_list.p_Add3(t_child);
				t_placed=true;
			}
			t_list.p_Add3(t_c);
		}
		if(!t_placed){
			t_list.p_Add3(t_child);
		}
		m_children=t_list;
		if(m__scene!=null){
			t_child.p_setScene(m__scene);
		}
	}
	public final void p_removeChild(c_Node2d t_child){
		// c_BookArea removes its quote label before the first one exists: null is no child.
		if(t_child==null || t_child.m__parent!=this){
			return;
		}
		c_ArrayList4 t_list=(new c_ArrayList4()).m_ArrayList_new();
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_c=m_children.p_Get2(t_i);
			if(t_c!=t_child){
				t_list.p_Add3(t_c);
			}
		}
		m_children=t_list;
		t_child.m__parent=null;
		t_child.p_clearScene();
	}
	public final void p_removeAllChildren(){
		c_ArrayList4 t_old=m_children;
		m_children=(new c_ArrayList4()).m_ArrayList_new();
		for(int t_i=0;t_i<t_old.p_Size();t_i=t_i+1){
			t_old.p_Get2(t_i).m__parent=null;
			t_old.p_Get2(t_i).p_clearScene();
		}
	}
	/**
	 * Converts a screen (touch) point to this node's local space (origin at its top-left corner),
	 * undoing every ancestor's position, rotation and anchor offset and a scene's viewport offset.
	 */
	public final c_Point p_toLocal(float t_x,float t_y){
		float t_px=t_x;
		float t_py=t_y;
		if(m__parent!=null){
			c_Point t_p=m__parent.p_toLocal(t_x,t_y);
			t_px=t_p.m_x;
			t_py=t_p.m_y;
		}
		// c_Scene.p_draw translates by minus the viewport before drawing itself.
		if((this instanceof c_Scene) && ((c_Scene)this).m_viewport!=null){
			t_px+=((c_Scene)this).m_viewport.p_x();
			t_py+=((c_Scene)this).m_viewport.p_y();
		}
		// Inverse of Translate(x,y), Rotate(angle), Translate(-w*ax,-h*ay) as p_draw applies them.
		float t_dx=t_px-m__x;
		float t_dy=t_py-m__y;
		float t_c=(float)(Math.cos((bb_std_lang.D2R*m__angle)));
		float t_s=(float)(Math.sin((bb_std_lang.D2R*m__angle)));
		float t_lx=t_dx*t_c-t_dy*t_s+m__width*m__anchorX;
		float t_ly=t_dx*t_s+t_dy*t_c+m__height*m__anchorY;
		return (new c_Point()).m_Point_new2(t_lx,t_ly);
	}
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,0.0f,0.0f);
	}
	public final boolean p_containsPoint2(float t_x,float t_y,float t_padX,float t_padY){
		c_Point t_p=p_toLocal(t_x,t_y);
		return t_p.m_x>=-t_padX && t_p.m_x<=m__width+t_padX && t_p.m_y>=-t_padY && t_p.m_y<=m__height+t_padY;
	}
	public final void p_addAction(c_Action t_action){
		m__actions.add(t_action);
		t_action.p_onActivated(this);
	}
	public final void p_removeAction(c_Action t_action){
		m__actions.remove(t_action);
	}
	public final void p_removeAllActions(){
		m__actions.clear();
	}
	public final boolean p_hasAction(c_Action t_action){
		return m__actions.contains(t_action);
	}
	/**
	 * Steps each action (removed once done), then the children. Actions added during the step wait
	 * for the next frame; actions removed during it are skipped.
	 */
	public void p_update(int t_delta){
		if(!m__actions.isEmpty()){
			c_Action[] t_actions=m__actions.toArray(new c_Action[0]);
			for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
				c_Action t_a=t_actions[t_i];
				if(!m__actions.contains(t_a)){
					continue;
				}
				t_a.p_doStep(this,t_delta);
				if(t_a.p_isDone(this,t_delta)){
					m__actions.remove(t_a);
				}
			}
		}
		c_ArrayList4 t_children=m_children;
		for(int t_i2=0;t_i2<t_children.p_Size();t_i2=t_i2+1){
			t_children.p_Get2(t_i2).p_update(t_delta);
		}
	}
	public void p_draw(){
		if(m__visible){
			bb_graphics.g_PushMatrix();
			float t_oldAlpha=bb_graphics.g_GetAlpha();
			bb_graphics.g_SetAlpha(m__alpha);
			bb_graphics.g_Translate(m__x,m__y);
			bb_graphics.g_Rotate(m__angle);
			bb_graphics.g_Translate(-m__width*m__anchorX,-m__height*m__anchorY);
			c_ArrayList4 t_children=m_children;
			for(int t_i=0;t_i<t_children.p_Size();t_i=t_i+1){
				t_children.p_Get2(t_i).p_draw();
			}
			bb_graphics.g_SetAlpha(t_oldAlpha);
			bb_graphics.g_PopMatrix();
		}
	}
	// A plain node has nothing of its own to tint: the colour goes to its children.
	public void p_setColor(int t_r,int t_g,int t_b){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setColor(t_r,t_g,t_b);
		}
	}
	public void p_setColor2(int[] t_color){
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setColor2(t_color);
		}
	}
}
