/*
 * Modal dialog with a close button and one vertically centred button per SKU in c_Data.m_skuCoins.
 * Each button shows localized text, a price and a coin count. Tapping an enabled button hides the
 * dialog and passes the button's index, as a string, to the dialog callback.
 */
package com.valritor.wordcatcher;

class c_PurchaseDialog extends c_ModalDialog{
	c_IAPItemButton[] m_iapButtons=new c_IAPItemButton[0];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_w,float t_h,String t_header,c_IDialogCallback t_callback){
		super.m_ModalDialog_new(t_w,t_h,t_header,t_callback,false);
		p_addButton("close",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_close.png","",1,c_Image.m_DefaultFlags)));
		this.m_iapButtons=new c_IAPItemButton[bb_std_lang.length(c_Data.m_skuCoins)];
		float t_contentH=this.m_content.p_height();
		float t_contentW=this.m_content.p_width();
		// Button height scales with content width, and buttons are spaced at 1.1 times that
		// height. For example, with a width of 500 the height is 100 and the offset is 110; four
		// buttons then span 3*110+100=430, so a content height of 600 starts them at y=85.
		float t_buttonH=t_contentW*0.2f;
		float t_offset=t_buttonH*1.1f;
		float t_totalHeight=(float)(bb_std_lang.length(this.m_iapButtons)-1)*t_offset+t_buttonH;
		float t_posY=(t_contentH-t_totalHeight)*0.5f;
		String[] t_prices=bb_std_lang.stringArray(bb_std_lang.length(c_Data.m_skuPrice));
		int t_i=0;
		while(t_i<bb_std_lang.length(t_prices)){
			c_Product t_product=bb_purchasemanager.g_purchaseManager.p_getProduct(c_Data.m_getSku(t_i));
			// The store's localized price is used when the product is known and has one; otherwise
			// a dollar sign is put before the price stored in c_Data.
			if(t_product!=null && t_product.p_Price().length()>0){
				t_prices[t_i]=t_product.p_Price();
			}else{
				t_prices[t_i]="$"+c_Data.m_skuPrice[t_i];
			}
			t_i=t_i+1;
		}
		t_i=0;
		while(t_i<bb_std_lang.length(this.m_iapButtons)){
			this.m_iapButtons[t_i]=new c_IAPItemButton().m_IAPItemButton_new(t_i,t_contentW,t_buttonH,c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][t_i],c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+t_prices[t_i],c_Data.m_skuCoins[t_i],c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][t_i]);
			// The anchor centres each button horizontally and places its top edge at t_posY.
			this.m_iapButtons[t_i].p_setAnchorPoint(0.5f,0.0f);
			this.m_iapButtons[t_i].p_setPosition(this.m_content.p_width()*0.5f,t_posY);
			t_posY+=t_offset;
			this.m_content.p_addChild(this.m_iapButtons[t_i]);
			t_i=t_i+1;
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	public final boolean p_receiveInput(){
		// Input the base dialog consumes, such as the close button, takes priority over the item
		// buttons.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(this.m_iapButtons);t_i=t_i+1){
				// Only the first enabled button under touch 0 reacts.
				if(this.m_iapButtons[t_i].m_isEnabled && this.m_iapButtons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					p_show(false);
					this.m_callback.p_onButtonPressed(this,String.valueOf(this.m_iapButtons[t_i].m_index));
					return true;
				}
			}
		}
		return false;
	}
}
