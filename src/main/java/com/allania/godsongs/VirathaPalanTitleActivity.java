package com.allania.godsongs;

/**
 * The titles screen for the fasting-day articles: TitleActivity on the JSON that the home screen
 * sends.
 */
public class VirathaPalanTitleActivity extends TitleActivity {
}
