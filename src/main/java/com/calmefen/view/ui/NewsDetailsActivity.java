package com.calmefen.view.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the news item handed over as the "news" extra.
 */
public class NewsDetailsActivity extends AppCompatActivity {
}
