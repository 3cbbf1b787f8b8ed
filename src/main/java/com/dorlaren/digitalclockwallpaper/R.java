package com.dorlaren.digitalclockwallpaper;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int font_names = 0x7f030000;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060021;

    public static final int ic_launcher_background = 0x7f06005f;

    public static final int purple_200 = 0x7f06023d;

    public static final int purple_500 = 0x7f06023e;

    public static final int purple_700 = 0x7f06023f;

    public static final int teal_200 = 0x7f06024d;

    public static final int teal_700 = 0x7f06024e;

    public static final int white = 0x7f060254;
  }

  public static final class drawable {
    private drawable() {}

    public static final int custom_button = 0x7f080067;

    public static final int custom_circle = 0x7f080068;

    public static final int ic_launcher_foreground = 0x7f080070;

    public static final int money = 0x7f08008a;
  }

  public static final class id {
    private id() {}

    public static final int background_picker = 0x7f090065;

    public static final int banner_container = 0x7f090066;

    public static final int battery = 0x7f090069;

    public static final int clock_view = 0x7f09008b;

    public static final int dateTime = 0x7f09009e;

    public static final int deviceInfo = 0x7f0900ab;

    public static final int fontSizeSeekBar = 0x7f0900d4;

    public static final int fontSpinner = 0x7f0900d5;

    public static final int listView = 0x7f090101;

    public static final int memoryInfo = 0x7f09011a;

    public static final int setting_banner_container = 0x7f090186;

    public static final int setting_button = 0x7f090187;

    public static final int spinnerItemTextView = 0x7f090199;

    public static final int text_color_picker = 0x7f0901c9;

    public static final int wallpaper_button = 0x7f0901f2;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_clock_list = 0x7f0c001c;

    public static final int activity_main = 0x7f0c001d;

    public static final int activity_setting = 0x7f0c001e;

    public static final int item_list = 0x7f0c0031;

    public static final int spinner_item = 0x7f0c0072;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    public static final int ic_launcher_round = 0x7f0d0002;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f001c;

    public static final int background_color = 0x7f0f001e;

    public static final int battery = 0x7f0f001f;

    public static final int date_and_time = 0x7f0f0028;

    public static final int device_info = 0x7f0f0029;

    public static final int font_size = 0x7f0f002e;

    public static final int font_style = 0x7f0f002f;

    public static final int live_wallpaper = 0x7f0f0033;

    public static final int memory_info = 0x7f0f0061;

    public static final int setting = 0x7f0f008c;

    public static final int settings = 0x7f0f008d;

    public static final int text_color = 0x7f0f008f;
  }

  public static final class style {
    private style() {}

    public static final int Theme_ClockExample = 0x7f1001f4;
  }

  public static final class xml {
    private xml() {}

    public static final int my_wallpaper = 0x7f120000;

    public static final int prefs = 0x7f120001;
  }
}
