package io.dcloud.ldcyl.activity;

import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;

public class StartTest extends AppTest {

    @Test
    public void splashAndAdLeadToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        advance(Duration.ofMillis(1100));
        ADActivity ad = next(start, ADActivity.class);
        advance(Duration.ofSeconds(6));
        MainActivity main = next(ad, MainActivity.class);
        assertTrue(main != null);
    }
}
