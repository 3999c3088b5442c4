package com.daltatix.yhyyb.embedded_game.shortcut;

import androidx.appcompat.app.AppCompatActivity;

public class ShortcutsNullIconActivity extends AppCompatActivity {

}
