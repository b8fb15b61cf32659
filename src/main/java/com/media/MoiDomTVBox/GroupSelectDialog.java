package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.media.MoiDomTVBox.adapter.GroupSpinnerAdapter;
import com.media.MoiDomTVBox.service.ChannelList;

import java.util.ArrayList;

public class GroupSelectDialog extends AlertDialog {
    private Context context;
    private ArrayList<ChannelList> groups;
    private ListView groupList;
    private GroupMode groupMode;
    private ChannelList selectedGroup;
    private int selectedGroupId;
    boolean busy;

    private static final String inflaterService;
    
    public GroupSelectDialog(Context context, int theme) {
        super(context, theme);
        busy = false;
        groupList = null;
        this.context = context;
        groups = new ArrayList<>();
        selectedGroupId = -1;
        groupMode = GroupMode.eGroups;
    }

    public GroupSelectDialog(Context context, ArrayList<ChannelList> list, int sel_group_id) {
        super(context);
        groupList = null;
        busy = false;
        this.context = context;
        groups = list;
        selectedGroupId = sel_group_id;
        groupMode = GroupMode.eGroups;
    }

    private void updateSelection() {
        groupMode = GroupMode.eGroups;
        busy = false;
        GroupSpinnerAdapter gsa = (GroupSpinnerAdapter) groupList.getAdapter();
        if (gsa != null) {
            gsa.setItems(groups);
            gsa.setHighlightSelected(true);
            gsa.notifyDataSetChanged();
            if (selectedGroupId == -1 || selectedGroupId == 5668) {
                groupList.setSelection(0);
                return;
            }
            if (selectedGroupId == 5669) {
                groupList.setSelection(1);
                return;
            }
            int i = 0;
            while (i < gsa.getCount()) {
                ChannelList cl = gsa.getItem(i);
                if (cl == null || cl.getPosition() != selectedGroupId) {
                    i++;
                } else {
                    groupList.setItemChecked(i, true);
                    groupList.setSelection(i);
                    new Thread(new DelayedPostTask(this, new Handler())).start();
                    return;
                }
            }
        }
    }

    public ChannelList getSelectedGroup() {
        return selectedGroup;
    }

    public void setGroupsAndSelection(ArrayList<ChannelList> ga, int sel_index) {
        groups = ga;
        selectedGroupId = sel_index;
        updateSelection();
    }

    public boolean isBusy() {
        return busy;
    }

    public GroupMode getGroupMode() {
        return groupMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View groupsView = ((LayoutInflater) getContext().getSystemService(inflaterService)).inflate(R.layout.groups, null);
        setView(groupsView);
        busy = false;
        setCancelable(true);
        setTitle(R.string.select_group);
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        groupList = (ListView) groupsView.findViewById(R.id.list_groups);
        GroupSpinnerAdapter gsa = new GroupSpinnerAdapter(context, new ArrayList<>());
        gsa.setHighlightSelected(true);
        groupList.setAdapter(gsa);
        groupList.setOnItemClickListener(new GroupItemClickListener(this));
        groupList.setOnKeyListener(new MenuKeyListener(this));
        updateSelection();
    }
    
    static 
    {
    	inflaterService = decodeString(xorPrepare("\u004f\u0036\u001f\u004a\u0011\u0057\u0008\u000f\u004b\u0002\u004f\u0036\u0012\u0040\u0016"));
	}

    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++)
            chars[i] ^= toIndex(i);
     	return new String(chars).intern();		
	}

    private static char[] xorPrepare(String s) {
		char[] chars1 = s.toCharArray();
		if(chars1.length < 2)
			chars1[0] ^= 100;
    	return chars1;		
	}

    private static int toIndex(int index) {
        switch(index % 5) {
	    	case 0:
	    		return 35; //'#'
	    	case 1:
	    		return 87; //'W'
	    	case 2:
	    		return 102; //'f'
	    	case 3:
	    		return 37; //'%'
	    }
	
	    return 100; //'d'
	}

	static ListView getGroupList(GroupSelectDialog groupSelectDialog) {
		return groupSelectDialog.groupList;
	}
	
	static ChannelList setSelectedGroup(GroupSelectDialog groupSelectDialog, ChannelList channelList) {
		groupSelectDialog.selectedGroup = channelList;
		return channelList;
	}
	
	static GroupMode setGroupMode(GroupSelectDialog groupSelectDialog, GroupMode groupMode) {
		groupSelectDialog.groupMode = groupMode;
		return groupMode;
	}
}
