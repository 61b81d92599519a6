/*
 * A modal dialog with an OK button, a thank-you text and a coin that shows the periodic bonus
 * amount. The coin stays hidden until the dialog's own scale action completes while the dialog is
 * showing. The coin then pops in under the text and can be tapped once. A tap starts three
 * staggered star bursts, plays a sound and shrinks the coin away. The coin hides itself when that
 * shrink reports back through p_onActionComplete. m_canTapCoin, set on reveal and cleared on tap,
 * allows one tap per reveal.
 */
package com.valritor.wordcatcher;

class c_BonusDialog extends c_ModalDialog{
	c_Label m_text;
	c_Sprite m_coin;
	/**
	 * The coin's reference height, 7% of device height. Every coin resize below divides by the
	 * coin's current height, so each one is expressed relative to this value.
	 */
	float m_stdCoinHeight;
	c_Emitter[] m_starEmitters;
	boolean m_canTapCoin;
	public c_BonusDialog() {
		m_text=null;
		m_coin=null;
		m_stdCoinHeight=0.0f;
		m_starEmitters=new c_Emitter[3];
		m_canTapCoin=false;
	}
	public final c_BonusDialog m_BonusDialog_new(float t_width,float t_height,String t_headerTitle,c_IDialogCallback t_callback,boolean t_insetBackground) {
		super.m_ModalDialog_new(t_width,t_height,t_headerTitle,t_callback,t_insetBackground);
		p_addButton("ok",(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_ok.png","",1,c_Image.m_DefaultFlags))));
		// The scale gives the text a height of 3.5% of the device height, whatever the font's
		// native height.
		m_text=(new c_Label().m_Label_new(c_UIText.m_thankYou[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,(bb_app.g_DeviceHeight()*0.035f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,""));
		m_text.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		m_text.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.3f);
		m_content.p_addChild(m_text);
		m_coin=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/coin_flat.png","",1,c_Image.m_DefaultFlags)));
		m_stdCoinHeight=bb_app.g_DeviceHeight()*0.07f;
		m_coin.p_resizeBy2(m_stdCoinHeight/m_coin.p_height(),true,true);
		m_content.p_addChild(m_coin);
		c_Label t_periodic=(new c_Label().m_Label_new(String.valueOf(c_Data.m_PERIODIC_BONUS),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		t_periodic.p_setPosition(m_coin.p_width()*0.52f,m_coin.p_height()*0.5f);
		// Uses the smaller of two factors, fit to half the coin's height or to 70% of its width.
		// For a 70×70 coin and a label 20 high and 40 wide, that is min(35/20, 49/40) = 1.225.
		t_periodic.p_resizeBy2(bb_math.g_Min2((m_coin.p_height()*0.5f)/t_periodic.p_height(),(m_coin.p_width()*0.7f)/t_periodic.p_width()),true,true);
		t_periodic.p_setColor2(c_GameUI.m_COLOR_DIALOG_TEXT);
		m_coin.p_addChild(t_periodic);
		// Hidden until the dialog's open animation completes.
		m_coin.p_visible2(false);
		for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
			// The emitters are only set up and placed here. They start emitting only when
			// p_receiveInput sets m_emitting after a coin tap.
			m_starEmitters[t_i]=(new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star_particle.png","",1,c_Image.m_DefaultFlags),null,null,true));
			m_starEmitters[t_i].p_setParticleSize(bb_app.g_DeviceHeight()*0.03f,0.25f);
			m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=20;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(bb_app.g_DeviceHeight()*0.3f,bb_app.g_DeviceHeight()*0.01f);
			m_starEmitters[t_i].p_setFriction(0.9f);
			m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-bb_app.g_DeviceHeight()*0.02f);
			m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			m_content.p_addChild(m_starEmitters[t_i]);
			m_starEmitters[t_i].p_cacheParticles(15);
		}
		return this;
	}
	public final c_BonusDialog m_BonusDialog_new2() {
		super.m_ModalDialog_new2();
		return this;
	}
	public final void p_show(boolean t_show) {
		super.p_show(t_show);
		// Each show or hide hides the coin again. Hiding also drops the coin's pending pop or
		// shrink actions so they do not run on a closed dialog.
		m_coin.p_visible2(false);
		if(!t_show){
			m_coin.p_removeAllActions();
		}
	}
	public final void p_onActionComplete(c_Action t_a,c_Node2d t_n2d) {
		super.p_onActionComplete(t_a,t_n2d);
		// Only the dialog's own scale action, finishing while the dialog is shown, reveals the
		// coin.
		if(t_a==this.m_scaleAction && m_showIsOn){
			// The coin starts at a tenth of its standard height. A scale by 10 over 500 brings it
			// back to standard.
			m_coin.p_resizeBy2((m_stdCoinHeight*0.1f)/m_coin.p_height(),true,true);
			m_coin.p_setPosition(m_content.p_width()*0.5f,m_text.p_bottom()+m_stdCoinHeight*0.75f);
			m_coin.p_visible2(true);
			m_coin.p_addAction((new c_ScaleAction()).m_ScaleAction_new(10.0f,500,null,23));
			m_canTapCoin=true;
			for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
				// Each emitter is moved to the coin's position so the bursts come from the coin.
				m_starEmitters[t_i].p_setPosition(m_coin.p_x(),m_coin.p_y());
			}
		}else{
			// Reached when the coin's shrink from a tap completes, because that action named this
			// dialog as callback.
			if(t_n2d==m_coin){
				m_coin.p_visible2(false);
			}
		}
	}
	public final boolean p_receiveInput() {
		if(m_canTapCoin && bb_input.g_TouchHit(0)!=0 && m_coin.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			float t_delay=0.0f;
			for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
				// Resetting the emitted count lets an emitter burst again. The start delays come
				// out as 0, 0.25 and 0.5.
				m_starEmitters[t_i].m_emittedParticleCount=0;
				m_starEmitters[t_i].p_setStartDelay(t_delay);
				m_starEmitters[t_i].m_emitting=true;
				t_delay+=0.25f;
			}
			m_canTapCoin=false;
			// The coin jumps to 1.5 times its standard height, then shrinks to 1% over 1500 and
			// reports to this dialog, which hides it.
			m_coin.p_resizeBy2((m_stdCoinHeight*1.5f)/m_coin.p_height(),true,true);
			m_coin.p_addAction((new c_ScaleAction()).m_ScaleAction_new(0.01f,1500,this,23));
			bb_director.g_soundManager.p_playSound(3,-1,1.0f);
			return true;
		}
		return super.p_receiveInput();
	}
}
