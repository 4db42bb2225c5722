package org.greenrobot.chattranslate
