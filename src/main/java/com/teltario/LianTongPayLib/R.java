package com.teltario.LianTongPayLib;

public final class R {
	public static final class style{
		public static final int AppBaseTheme=0x7f0a0006;
		public static final int Theme_billing_dialog=0x7f0a0005;
	}
	
	public static final class drawable{
		public static final int ic_launcher=0x7f020072;
	}
}
