package app.di;

import ir.milanor.musicmanager.base.BaseApplication;

/**
 * AppComponent implements this and fills BaseApplication.e through a(Object).
 */
public interface BaseApplicationComponent extends g.b.a<BaseApplication> {

}
