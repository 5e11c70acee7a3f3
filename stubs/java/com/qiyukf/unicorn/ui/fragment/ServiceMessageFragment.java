package com.qiyukf.unicorn.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Qiyu SDK's chat fragment (not the SDK's code). The stand-in opens no chat
 * session, so none is made.
 */
public class ServiceMessageFragment extends Fragment {
}
