package com.qs.tattoo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.zenretia.huahuakupao.utils.SPUtil;

/**
 * Hosts the game. Shop purchases arrive at billHandler as the item index: 0 to 3 are the cash
 * packs, 6 the brush, each paid for with reward videos counted by SPUtil.
 */
public class DoodleGame extends AndroidApplication {
	public Handler billHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what <= 3) {
				SPUtil.setCount("cash_" + TG.getTG().dataall.datatattoo.money[msg.what]);
			} else if (msg.what == 6) {
				SPUtil.setCount("brush");
			}
		}
	};
}
