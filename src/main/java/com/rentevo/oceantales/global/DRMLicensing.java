package com.rentevo.oceantales.global;

import android.os.Bundle;

import com.rentevo.lib.GvDrmActivity;
import com.rentevo.lib.profile.GvProfileData;

/**
 * 게임중 사용하는 Profile 정보를 각 프로젝트에 맞게 설정하는 클래스
 */
public class DRMLicensing extends GvDrmActivity {
    
    /**
     * Profile setup runs in two stages. Corporation and membership codes are set before
     * super.onCreate, and the app-specific values after it.
     */
    @Override
    public void onCreate(Bundle icicle) {
        
        // 프로젝트별 Profile 세팅이 들어가는 곳입니다.
        //------------------------------------------------------------------------------------------------
        
        // -------- [Static 값들. 값 변형은 바람직하지 않음] -----------------
        // CorporationCode 설정
       
        GvProfileData.setCorporationCode((byte) 1);
        // These two are set before super.onCreate, so they are already in place while the base
        // class's onCreate runs.
        GvProfileData.setMembershipCode(0);
        
        super.onCreate(icicle);
        //------------------------------------------------------------------------------------------------

       
        // ------ [App 구분 세팅] ------------------------ 
        // 1. ComponentName
        GvProfileData.setComponentName("com.rentevo.oceantales.global.OceanTales");
        
        // 2. ApplicationId
        GvProfileData.setGid(26157);
        
        // 3. Company/sale_cd
        GvProfileData.setCompany((byte) 5);
        
        GvProfileData.setSale_cd((byte) 14);
        
        
        // ------ [그 외 Option. feature 사용여부에 따라 세팅해야함] ----------------- 
        // 5. 자체 네트워크 서버 사용여부/ 자체 암/복호화 사용여부
        GvProfileData.setUsingNetworkEncryption(false);
        
        // 6. 단말에 SIM 장착 여부 체크 사용여부 
        GvProfileData.setNeedToCheckSIM(false);
        
        // 7. CihEmbers 세팅
        GvProfileData.setCihEmbers("YOUR_CIH_EMBERS");   
        
        // 8. 테스트 서버 사용 여부 
        GvProfileData.setUseTestServer(false);
        
        // 9. Push 서비스 타입 설정하기
        GvProfileData.setPushServiceType(GvProfileData.PUSH_C2DM);

        // 11. 서버 설정
        GvProfileData.setServerType((byte) 0);
        
        // * 설정완료 *
        //------------------------------------------------------------------------------------------------       

        GvProfileData.makeProfileBundleData();
        // Keep makeProfileBundleData after every setter and before startGameActivity, as written
        // here.
        startGameActivity();      
    }

    
    
}
