package cn.egame.terminal.paysdk;

import java.util.Map;

/** Stand-in for the telecom billing SDK's listener. */
public interface EgamePayListener {
	void payFailed(Map<String, String> product, int errorCode);
}
