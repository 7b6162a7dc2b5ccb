package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Convertidor de lineas procesadas del archivo de respuesta INTL HD
 */
public class ConvertidorFormatosHD {

    private ErrorVO errorVO;
    
    /**
     * Instancia de la bitacora
     */
    private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class" ); 

    		
    /**
     * Desarma el mensaje con una respuesta.  Lee desde el segmento HD y completa el SuperArrayVO.
     * @param INTLHD respuesta completa
     * @return SuperArrayVO con los segmentos desentramados
     */
    public SuperArrayVO desentramaRespuestaINTLHD(String INTLHD){

    	// Must be recreated before separaSegmentosRespuestaHD runs, since the separator and every
    	// parser record into it and its counters carry over from one segment to the next.
    	errorVO = new ErrorVO();
    	
    	SuperArrayVO superArrayVO = new SuperArrayVO();
        try {
        		    
            //Arreglo que almacenara los segmentos de la respuesta
            String [] segmentos;
            //Separa los segmentos de la respuesta            
            segmentos = separaSegmentosRespuestaHD(INTLHD);
            
            for(int i=0; i<segmentos.length;i++){
            logger.info("segmentos HD "+segmentos[i]);
            }
            //Llama a desentramaEncabezado
            superArrayVO = desentramaRespuestaEncabezado(superArrayVO,segmentos[0],true);
            // separaSegmentosRespuestaHD sets the segmento of errorVO when a segment arrives out
            // of order; in that case only the header is parsed and the result is returned flagged
            // as error.
            logger.info("errorVO.getSegmento() 1"+superArrayVO.getError()+" "+errorVO.getEtiquetaSegmento());
            //Revisa si encontro errores en el segmento
            if(errorVO.getSegmento()==null && errorVO.getEtiquetaSegmento()==null){
                //Llama a desentramaCompania
                superArrayVO = desentramaCompania(superArrayVO,segmentos[1],true);

        		System.err.println(segmentos[2]);
                //Llama a desentramaCuentas
                if(segmentos[2].compareTo("---")!=0){
                    // Accounts are walked by index so array positions match the size given to
                    // initCuenta; the trailing null slot is stored as a null account at its index.
                    String [] cue = separaCuentasRespuesta(segmentos[2]);
                    System.err.println(cue.length);
                    superArrayVO.initCuenta(cue.length);
                    for(int i=0;i<cue.length;i++){
                        if(cue[i]!=null){
                            superArrayVO = desentramaCuentas(superArrayVO,cue[i],i);
                        }else
                            superArrayVO.setCuentaVO(null,i);
                    }
                }
                logger.info("errorVO.getSegmento() 2"+superArrayVO.getError());
System.out.println("errorVO.getSegmento() 2"+superArrayVO.getError());
                //Llama a desentramaConsultaEfectuada
                if(segmentos[3].compareTo("---")!=0){
                // Unlike accounts, null slots here are skipped rather than stored.
                String [] ce = separaConsultaEfectuada(segmentos[3]);
                superArrayVO.initConsultaEfectuada(ce.length);
                for(int i=0;i<ce.length;i++){
                    if(ce[i]!=null){
                        superArrayVO = desentramaConsultaEfectuada(superArrayVO,ce[i],i);
                    }
                }
                }
                //Llama a desentramaCierre
                if(segmentos[4].compareTo("---")!=0){
                    superArrayVO = desentramaRespuestaCierre(superArrayVO,segmentos[4]);
                }
                logger.info("errorVO.getSegmento() 3"+superArrayVO.getError());
            }else{
                superArrayVO.setError(true);
                return superArrayVO;
            }
            
        } catch (Exception e) {
               // Short input, a non-numeric length or a field running past the end of its line all
               // end here; the partly filled result is still returned with the error flag set.
               logger.error(new Date().toString()+"ConvertidorFormatosHD::desentramaRespuestaINTL::e::"+e.toString());

            superArrayVO.setError(true);
            e.printStackTrace();
            
        }
        return superArrayVO;    	
    	
    }    
    
    /**
     * Separa la linea de la respuesta por segmentos.
     * @param INTL respuesta completa
     * @return arreglo con los segmentos HD, EM, CR, ER y CI
     */
    private String[] separaSegmentosRespuestaHD(String INTL){
    	
        int i = 0;
        String cadena;
        // Index 0 is HD, 1 EM, 2 CR, 3 ER and 4 CI. "---" marks a segment not found, and the
        // caller skips those. Input shorter than 49 characters throws in the fixed-length header
        // read below; an HD line found later replaces that default.
        String[] segmentos = new String[5];
        //Inicializa el arreglo en vacio
        for(int k=0;k<5;k++)
            segmentos[k] = "---";
        //Lee el encabezado que es una cadena de 49
        segmentos[0] = INTL.substring(0,49);
        
        //String que indica el ultimo segmento leido
        String cadi = "---";
        
        String [] respuestas = new String [5];
        
        // Every line needs at least two characters; a shorter one throws from substring and aborts
        // the whole response.
        respuestas=INTL.split("\n");
        //Recorre el arreglo

        for ( i = 0; i<respuestas.length; i++ ) {
            //Almacena la linea en turno
            cadena = respuestas[i];
            //Recupera el identificador del segmento
            if ( cadena.substring(0,2).compareTo("HD") == 0){
                segmentos[0] = cadena;
                cadi = "HD";
            }
            //Recupera el identificador del segmento y comprueba que siga a un segmento HD
            if ( cadena.substring(0,2).compareTo("EM") == 0){
                // Order is enforced through cadi: EM is kept only right after HD, CR only right
                // after EM.
                if(cadi.compareTo("HD")==0){
                    segmentos[1] = cadena;
                    cadi = "EM";
                }
                else
                	errorVO.setSegmento("EM");
            }
            //Recupera el identificador del segmento y comprueba que siga a un segmento EM
            if ( cadena.substring(0,2).compareTo("CR") == 0){
                if(cadi.compareTo("EM")==0){
                    segmentos[2] = cadena;
                    cadi = "CR";
                }
                else
                	errorVO.setSegmento("CR");
            }
            //Recupera el identificador del segmento y comprueba que siga a un segmento CR o EM
            if ( cadena.substring(0,2).compareTo("ER") == 0){
                // ER may follow CR or EM directly; out of order it is recorded as an EM error only
                // when no EM has been kept.
                if(cadi.compareTo("CR")==0 || cadi.compareTo("EM")==0){
                    segmentos[3] = cadena;
                    cadi = "ER";
                }
                else if(segmentos[1].compareTo("---")==0)
                	errorVO.setSegmento("EM");
            }
            if ( cadena.substring(0,2).compareTo("CI") == 0){                
                // CI does not update cadi, so any lines after it are still checked against the
                // segment that preceded CI.
                if(cadi.compareTo("ER")==0 || cadi.compareTo("CR")==0 || cadi.compareTo("EM")==0){
                    segmentos[4] = cadena;
                }
                else if(segmentos[1].compareTo("---")==0 || segmentos[0].compareTo("---")==0)
                	errorVO.setSegmento("CI");
            }
        }
        return segmentos;
    	
    }
    
    /**
     * Separa las cuentas (CR) en la respuesta
     * @param cuenta segmento de cuentas
     * @return arreglo con cada cuenta
     */
    private String[] separaCuentasRespuesta(String cuenta) {
        
        int posi= 0;
		int posf = 0;
		int cant = 0;
		int size = 0;
		
		do{
		    if(posi>=cuenta.length()){
				// First pass walks tag(2) + length(2) + value fields and counts those tagged CR. A
				// segment holding exactly one account that ends exactly at the string end exits
				// the loop instead; otherwise reaching the end leads into this split. The array
				// gets one slot more than the CR count, so its last slot comes back null. Example:
				// "CR000103ABCCR000101Z" has two CR fields and yields {"CR000103ABC", "CR000101Z",
				// null}.
				cant++;
				String [] cuentas = new String[cant];
				posi= 0;
				posf = 0;
				int i = 0;
				while(posf<cuenta.length()){
				    // A CR at position 0 is skipped so the first piece is never empty; each later
				    // CR closes the piece before it.
				    if(cuenta.substring(posf,posf+2).compareTo("CR")==0 && posf>0){
						cuentas[i]=cuenta.substring(posi,posf);
						posi = posf;
						i++;
				    }
					// The length must be two decimal digits; anything else throws
					// NumberFormatException, which propagates to desentramaRespuestaINTLHD.
					size = (new Integer(cuenta.substring(posf+2,posf+4))).intValue();
					posf = posf+4+size;
				}
				cuentas[i+1]=cuenta.substring(posi,posf);
				//Recorre el ultimo elemento si quedo un hueco antes de el
				if(cuentas[cuentas.length-2]==null && cuentas[cuentas.length-1]!=null){
				    cuentas[cuentas.length-2]=cuentas[cuentas.length-1];
				    cuentas[cuentas.length-1]=null;
				}
				return cuentas;
		    }	

			if(cuenta.substring(posi,posi+2).compareTo("CR")==0)
				cant++;
			size = (new Integer(cuenta.substring(posi+2,posi+4))).intValue();
			posi = posi+4+size;

		}while(!(posi==cuenta.length() && cant==1));
		
		// Reached only with a single CR field ending exactly at the string end; the whole segment
		// is then the one account.
		String[] cuentas = new String[1];
		cuentas[0]=cuenta;
		return cuentas;
    }    

    /**
     * Separa consultas efectuadas en la respuesta 
     * @param consulta segmento de consultas efectuadas
     * @return arreglo con cada consulta
     */
    private String[] separaConsultaEfectuada(String consulta) {
        
        int posi= 0;
		int posf = 0;
		int cant = 0;
		int size = 0;
		
		do{

		    // Same scheme as separaCuentasRespuesta, with IQ as the tag that starts each
		    // consultation.
		    if(posi>=consulta.length()){
				cant++;
				String [] consultas = new String[cant];
				posi= 0;
				posf = 0;
				int i = 0;
				while(posf<consulta.length()){
				    if(consulta.substring(posf,posf+2).compareTo("IQ")==0 && posf>0){
				        consultas[i]=consulta.substring(posi,posf);
						posi = posf;
						i++;
				    }
					size = (new Integer(consulta.substring(posf+2,posf+4))).intValue();
					posf = posf+4+size;
				}
				consultas[i+1]=consulta.substring(posi,posf);
				//Recorre el ultimo elemento si quedo un hueco antes de el
				if(consultas[consultas.length-2]==null && consultas[consultas.length-1]!=null){
				    consultas[consultas.length-2]=consultas[consultas.length-1];
				    consultas[consultas.length-1]=null;
				}
				return consultas;
		    }	
		    
			if(consulta.substring(posi,posi+2).compareTo("IQ")==0)
				cant++;
			size = (new Integer(consulta.substring(posi+2,posi+4))).intValue();
			posi = posi+4+size;
		}while(!(posi==consulta.length() && cant==1));
		
		String[] consultas = new String[1];
		consultas[0]=consulta;
		return consultas;
    }	
    
    
    /**
     * Desentramar el encabezado de un archivo de respuesta.  Etiqueta del encabezado HD.
     * @param superArrayVO contenedor a completar
     * @param encabezado segmento HD
     * @param isRrespuesta indica si es respuesta
     * @return SuperArrayVO con el encabezado
     */
    private SuperArrayVO desentramaRespuestaEncabezado(SuperArrayVO superArrayVO,String encabezado,boolean isRrespuesta) {
        int pos = 0;
        int etiqueta = 0;
        int size = 0;
        boolean flag = true;
        EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
        // Both counters continue from what earlier segments recorded; each error is written at
        // index cont, then the counter advances. They are stored back on exit, including after an
        // exception.
        int cont = errorVO.getInfoErroneaCount();
        int flagCont = errorVO.getCampoRequeridoCount();
        boolean [] flagger;
        String aux;
        
        flagger = new boolean[5];
        for(int i = 0; i < 5 ; i++)
            flagger[i] = false;
        
        try{
System.out.println("ENCABEZADO-----------");                    
            
            // Parsing stops once five invalid fields are recorded, counting those from earlier
            // segments.
            while(flag && cont<5 && !errorVO.isFatal()) {
System.out.println("pos "+pos+" "+encabezado.length());
                if(pos==encabezado.length())
                    break;
                
System.out.println("cadena "+pos+" "+encabezado.substring(pos,pos+2));
                // The segment opens with the HD tag itself; its value, 0 to 4 characters, is the
                // reference number.
                if ( encabezado.substring(pos,pos+2).compareTo("HD") == 0 ) {
                    
                    size = (new Integer(encabezado.substring(pos+2,pos+4))).intValue();
System.out.println("size "+size);
                    flagger[0] = true;
                    
                    if ( size >= 0 && size <= 4 ){
                    	System.out.println("pase "+encabezado.substring(pos+4,pos+4+size));
            			encabezadoVO.setNumeroReferencia(encabezado.substring(pos+4,pos+4+size));
            			// ultInfvalida keeps the last field accepted before the first error; once
            			// an error is flagged it stops changing.
            			if(!superArrayVO.getError())
            			    errorVO.setUltInfvalida("HD"+colocaDos(size));
                    	
                    	
                    }
                    else{
                        errorVO.setInfoErronea("HD"+colocaDos(size)+"Indicador de lote",cont);
                        superArrayVO.setError(true);
                        cont++;
                        
                    }	
                }
                else if(encabezado.substring(pos,pos+4).charAt(0) < 48 && encabezado.substring(pos,pos+4).charAt(0) > 57 && encabezado.substring(pos,pos+4).charAt(1) < 48 && encabezado.substring(pos,pos+4).charAt(1) > 57 && encabezado.substring(pos,pos+4).charAt(2) < 48 && encabezado.substring(pos,pos+4).charAt(2) > 57 && encabezado.substring(pos,pos+4).charAt(3) < 48 && encabezado.substring(pos,pos+4).charAt(3) > 57){
        		   flag = false;
        		   size = 0;
                }		        
                else{
                    // Any other field must start with a two-digit numeric tag; tags outside 00 to
                    // 03 are stepped over without effect.
                    etiqueta = (new Integer(encabezado.substring(pos,pos+2))).intValue();
System.out.println("etiqueta "+etiqueta);                
                    
                    size = (new Integer(encabezado.substring(pos+2,pos+4))).intValue();
System.out.println("size "+size);                    
                    aux = encabezado.substring(pos+4,pos+4+size);
System.out.println("aux "+aux);
                    switch(etiqueta) {
                
                    case 0:
                        flagger[1] = true;
                    
                        if(size==0){
                            aux = "NO PROPORCIONADO";
                            size = aux.length();
                        }
                        
                        // Tag 00 accepts 1 to 4 characters.
                        if(size>0 && size<=4){
                            
                            encabezadoVO.setConFolio(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }else{
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
                            superArrayVO.setError(true);
                            cont++;
                        }
                        
                        break;
                        
                    case 1:
                        flagger[2] = true;
                        
                        // Tag 01 accepts an empty or one-character value.
                        if(size<0 || size>1){
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;                            
                        }else{
                            
                            encabezadoVO.setClaveRetorno(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }
                        
                        break;

                    case 2:
                        flagger[3] = true;
                        
                        // Tag 02 needs 1 to 10 characters.
                        if(size<=0 || size>10){
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;
                            
                        }else{
                            
                            encabezadoVO.setClaveUsuario(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }
                        
                        break;
                        
                    case 3:
                        flagger[4] = true;
                        
                        if(size<0 || size>8){
                            
                            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
                            superArrayVO.setError(true);
                            cont++;
                            
                        }else{
                                                        
                            // Tag 03 holds up to 8 characters, read by Util as ddmmyyyy.
                            encabezadoVO.setFechaConsulta(Util.dConvierteFechaddmmyyyy(aux));
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("HD"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }

                        break;
                    }
                }
                // Each field takes 4 + size characters: "0203ABC" is tag 02, size 03, value "ABC",
                // moving pos by 7.
                pos = pos+4+size;
                System.out.println("total : "+pos);
                if(pos==encabezado.length()) 
                    flag = false;
            }

            
            // Missing fields take consecutive required-field slots starting at flagCont; once five
            // slots are used, a missing field is neither recorded nor flagged as error here.
            if(!flagger[0] && flagCont<5){
                errorVO.setCampoRequerido("HD",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[1] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"01",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[2] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"02",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[3] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"03",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
            
            if(!flagger[4] && flagCont<5){
                errorVO.setCampoRequerido("HD"+"04",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
      
        }catch(Exception e){
               logger.error(new Date().toString()+"ConvertidorFormatosHD::desentramaEncabezado::e::"+e.toString());

            // Any exception stops reading the rest of the segment and is recorded with the last
            // tag and size read.
            errorVO.setInfoErronea("HD"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido",cont);
            superArrayVO.setError(true);
            cont++;
                
            errorVO.setInfoErroneaCount(cont);
            errorVO.setCampoRequeridoCount(flagCont);
            e.printStackTrace();
        }
        
        errorVO.setInfoErroneaCount(cont);
        errorVO.setCampoRequeridoCount(flagCont);
        // Written back even after an exception, so fields parsed before the failure are kept.
        superArrayVO.setEncabezadoVO(encabezadoVO);
        return superArrayVO;        
    }    
    
    /**
     * Encabezado cierre ultimo elemento, etiqueta CI
     * @param superArrayVO contenedor a completar
     * @param cierre segmento CI
     * @return SuperArrayVO con el cierre
     */
    private SuperArrayVO desentramaRespuestaCierre(SuperArrayVO superArrayVO,String cierre) {
        int pos = 0;
        int etiqueta = 0;
        int size = 0;
        boolean flag = true;
        EncabezadoVO encabezadoVO = superArrayVO.getEncabezadoVO();
        ResumenVO resumenVO = superArrayVO.getResumenVO();
        int cont = errorVO.getInfoErroneaCount();
        int flagCont = errorVO.getCampoRequeridoCount();
        boolean [] flagger;
        String aux;
        
        flagger = new boolean[2];
        for(int i = 0; i < 2 ; i++)
            flagger[i] = false;
        
        try{
System.out.println("CIERRE-----------");  
            // Shares cont with earlier segments but stops at three; if three invalid fields are
            // already recorded the loop body does not run. An empty CI line skips it as well.
            while(flag && cont<3 && !errorVO.isFatal() && pos!=cierre.length()) {
                if (cierre.substring(pos,pos+2).compareTo("CI") == 0) {
                    
                    size = (new Integer(cierre.substring(pos+2,pos+4))).intValue();
                    flagger[0] = true;
                    
                    if ( size >= 0 && size <= 4 ){
            			if(!superArrayVO.getError())
            			    errorVO.setUltInfvalida("CI"+colocaDos(size));
                    	
                    	
                    }
                    else{
                        errorVO.setInfoErronea("CI"+colocaDos(size)+"Indicador de lote",cont);
                        superArrayVO.setError(true);
                        cont++;
                    }	
                }
                else if(cierre.substring(pos,pos+4).charAt(0) < 48 && cierre.substring(pos,pos+4).charAt(0) > 57 && cierre.substring(pos,pos+4).charAt(1) < 48 && cierre.substring(pos,pos+4).charAt(1) > 57 && cierre.substring(pos,pos+4).charAt(2) < 48 && cierre.substring(pos,pos+4).charAt(2) > 57 && cierre.substring(pos,pos+4).charAt(3) < 48 && cierre.substring(pos,pos+4).charAt(3) > 57){
         		   flag = false;
                    size = 0;         		   
                }		        
                else{
                    etiqueta = (new Integer(cierre.substring(pos,pos+2))).intValue();
System.out.println("etiqueta "+etiqueta);                
                    
                    size = (new Integer(cierre.substring(pos+2,pos+4))).intValue();
System.out.println("size "+size);                    
                    aux = cierre.substring(pos+4,pos+4+size);
System.out.println("aux "+aux);
                    switch(etiqueta) {
                
                    case 0:
                        flagger[1] = true;
                    
                        if(size>0 && size<=4){
                            
                            // Tag 00 here overwrites the conFolio set while parsing the header.
                            encabezadoVO.setConFolio(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("CI"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }else{
                            
                            errorVO.setInfoErronea("CI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;
                        }
                        
                        break;
                        
                    case 2:
                    
                        // Tag 02 accepts up to 10 characters as the control number.
                        if(size<0 || size>10){
                            
                            errorVO.setInfoErronea("CI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);                            
                            superArrayVO.setError(true);
                            cont++;
                        }else{
                            
                            resumenVO.setNumControl(aux);
                            if(!superArrayVO.getError()){
                                errorVO.setUltInfvalida("CI"+colocaDos(etiqueta)+colocaDos(size));
                            }
                        }
                        
                        break;
                    }
                }
                pos = pos+4+size;
                if(pos==cierre.length()) 
                    flag = false;
            }

            // Only the CI tag itself is checked as required.
            if(!flagger[0]&& flagCont<5){
                errorVO.setCampoRequerido("CI",flagCont);
                flagCont++;
                superArrayVO.setError(true);
            }
        }catch(Exception e){
               logger.error(new Date().toString()+"ConvertidorFormatosHD::desentramaCierre::e::"+e.toString());
 
            errorVO.setInfoErronea("CI"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido",cont);
            superArrayVO.setError(true);
            cont++;
                
            errorVO.setInfoErroneaCount(cont);
            errorVO.setCampoRequeridoCount(flagCont);
            e.printStackTrace();
        }
        
        errorVO.setInfoErroneaCount(cont);
        errorVO.setCampoRequeridoCount(flagCont);
        superArrayVO.setEncabezadoVO(encabezadoVO);
        superArrayVO.setResumenVO(resumenVO);
        return superArrayVO;        
    }    

}
