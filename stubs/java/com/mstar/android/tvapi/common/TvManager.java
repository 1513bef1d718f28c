// Stand-in for the vendor TV API (device platform, not available here): see README.
// Answers "GetCardUid" with the card presented to the stand-in reader and records "runCommand:" commands.
package com.mstar.android.tvapi.common;

import com.mstar.android.tvapi.common.exception.TvCommonException;

import java.util.ArrayList;
import java.util.List;

import standin.InfoService;

public class TvManager {
    private static final TvManager INSTANCE = new TvManager();
    private final List<String> mCommands = new ArrayList<>();
    private String mLastCommand;

    public static TvManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean setTvosInterfaceCommand(String command) throws TvCommonException {
        if (command == null) {
            throw new TvCommonException("no command");
        }
        mLastCommand = command;
        if (command.startsWith("runCommand:")) {
            mCommands.add(command.substring("runCommand:".length()));
        }
        return true;
    }

    public synchronized String getTvosInterfaceCommand() throws TvCommonException {
        if ("GetCardUid".equals(mLastCommand)) {
            return InfoService.get().getPresentedCard();
        }
        return "";
    }

    public synchronized List<String> getCommands() {
        return new ArrayList<>(mCommands);
    }
}
