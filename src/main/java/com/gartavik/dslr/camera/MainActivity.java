/*
 * Launcher screen whose only action opens the Shape Blur editor from the shape_blur view.
 */
package com.gartavik.dslr.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: its one button opens the Shape Blur editor.
 */
public class MainActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.shape_blur).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MainActivity.this is needed because a bare this here would be the anonymous
                // listener, not a Context.
                startActivity(new Intent(MainActivity.this, ShapeBlurActivity.class));
            }
        });
    }
}
