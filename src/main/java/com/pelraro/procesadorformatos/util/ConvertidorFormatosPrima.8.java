package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Turns the segments of an address record into fields of a SolicitudVO and records each problem in
 * the shared ErrorVO.
 */
public class ConvertidorFormatosPrima {

    private Mapeador mapper;
    /**
     * Read before any try block in desentramaDireccion, so it has to be set before parsing starts.
     */
    private ErrorVO errorVO;


    private static Logger logger = Logger.getLogger( "formatos.ConvertidorFormatosPrima.class");



	/*Metodos*/

    /**
     * Caracteristica Domicilio (PA).
     * Desentrama los elementos de Caracteristica Domicilio. */
    
    private SuperArrayVO desentramaDireccion(SuperArrayVO superArrayVO, String direccion, int posicion, boolean isRespuesta )
    {
    	int pos = 0;
        int etiqueta = 0;
        int size = 0;
        boolean flag = true;
        SolicitudVO solicitudVO = superArrayVO.getSolicitudVO( posicion);
        String aux = null;
        String aux2 = null;

        Date fecha = null;

        // Snapshot of the three error counters. Each one is passed as the position of the next
        // message of its kind and written back at the end, so messages from earlier segments keep
        // their places.
        int cont1 = errorVO.getInfoErroneaCount();
        int cont2 = errorVO.getValorErroneoCount();
        int flagCont = errorVO.getCampoRequeridoCount();

        // Marks which required segments were seen: [0] the PA header, [1] state (04), [2] postal
        // code (05).
        boolean[] flagger = new boolean[3];
        boolean bDeleg = false;
        boolean bCiudad = false;

        for( int i = 0; i < 3; i ++)
           flagger[ i] = false;
        
        // Each segment is a 2-char tag, a 2-digit length and that many data characters. Example:
        // "PA05CALLE0103CEN" gives direccion "CALLE" (pos 0 to 9) and colonia "CEN" (pos 9 to 16).
        // Parsing stops at the end of the string or once the three error counts add up to 5.
        try 
        {
           // Se realizan los Calculos para sacar las posiciones de la direccion
           while(flag &&( cont1 + cont2 + flagCont)<5) 
            {          	
            	// checo si la direccion inicia con 'PA'
                if( direccion.substring( pos,pos+2).compareTo("PA") == 0)
                {            
                	// A non-numeric length throws here and is reported by the catch as "Dato no
                	// valido".
                	size = new Integer(direccion.substring( pos+2,pos+4)).intValue();            
                	
                	flagger[ 0] = true;
                	
                	// The header length is checked before its data is cut. The numbered tags cut
                	// the data first, so a negative or too-long length there throws before their
                	// range checks.
                	if (size <= 0 || size > 40)
                    {   
                        errorVO.setInfoErronea( "PA"+colocaDos( size)+"Longitud de campo no valida", cont1);        		
                		superArrayVO.setError( true);
                		cont1++;        
                		// This break leaves the while loop, not a switch, so no further segment is
                		// read; the required-field checks below still run.
                		break;
                	} else solicitudVO.setDireccion( direccion.substring( pos+4,pos+4+size));
                	
                	

                	// The last-valid marker only moves while superArrayVO has no error, so after
                	// the first error it keeps naming the last segment accepted before it.
                	if( superArrayVO.getError() == false)
                    {
                        errorVO.setUltInfvalida( "PA"+colocaDos( size));
                    }
                }
                
                else {
                	
            	    //1.- Sacar Etiqueta
                    etiqueta = new Integer(direccion.substring( pos,pos+2)).intValue();
                            
                    //2.- Sacar Longitud Campo
                    size = new Integer(direccion.substring( pos+2,pos+4)).intValue();
                    
                    //3.- Sacar Dato
                    aux = direccion.substring( pos+4,pos+4+size);

                    // Tags above 12 match no case and are skipped without an error; pos still
                    // advances past them.
                    switch(etiqueta){
                    	case 0: // DIRECCION /
                    		if(size>=0 && size<=40){   
                                // Appends to the header text with a space rather than replacing
                                // it.
                                solicitudVO.setDireccion( solicitudVO.getDireccion()+" "+aux);

                                if( superArrayVO.getError() == false)
                                {
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                                } // Fin de If del UltvInvalida
                            }
                            else
                            {
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;         
                                // Leaves only the switch; parsing goes on with the next segment.
                                break;            
                            }
                    		break; 

                    	case 1: // COLONIA /
                    		if(size>=0 && size<=40){	
                    			solicitudVO.setColonia( aux);
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                                            
                            }
                    		break;

                    	case 2: // DELEGACIONES Y MUNICIPIOS /   
                    		if(size>=0 && size<=40){     
                    			solicitudVO.setDelegMunic( aux);
                             
                                
                                if( superArrayVO.getError() == false)
                                {
                                	errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                                }
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 3: // CIUDAD /
                    		if(size>=0 && size<=40){ 
                    			solicitudVO.setCiudad( aux);
                            
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 4: // ESTADOS /
                    		flagger[ 1] = true;

                            // State and postal code need at least 1 character, while most other
                            // tags accept a length of 0.
                            if(size>0 && size<=4){  
                                solicitudVO.setEstado( mapper.mapper( "Edo", aux, false));

                                // se guarda la etiqueta del estado para validar el codigo postal
                                aux2 = "PA"+colocaDos( etiqueta)+colocaDos(size)+aux;
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 5: // CODIGOS POSTALES /   
                    		flagger[ 2] = true;

                            if(size>0 && size<=5){            
                    			// The postal code is checked and stored only when a state segment
                    			// came earlier in the string. Otherwise it is dropped without an
                    			// error, yet flagger[2] already counts it as present.
                    			if( aux2 != null)
                    			{ 		                      
                                    if( analizeCodigoPostal( aux, solicitudVO.getEstado()) == false)
                                    {	                        
                                        // aux2 adds the full state segment text to the message, so
                                        // both values appear together.
                                        errorVO.setValorErroneo( "PA"+colocaDos( etiqueta)+colocaDos(size)+"El codigo postal no pertenece al Estado"+aux2, cont2);
                                        superArrayVO.setError( true);
                                        cont2++;	                    		    
                                        // Leaves the switch before the code is stored and before
                                        // the last-valid marker moves.
                                        break;
                    		        }
                                    else solicitudVO.setCodigo( aux);
    
                                    if( superArrayVO.getError() == false)
                                        errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                                }
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 6: // FECHA DE RESIDENCIA /
                    		if(size>=0 && size<=10){	
                    			fecha = Util.dConvierteFechaddmmyyyy( aux);
                    			solicitudVO.setFechaResidencia(fecha);                            
                    		                      
                                if(superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 7: // NUMERO DE TELEFONO /                    		
                            if(size>=0 && size<=11){  
                    			solicitudVO.setNumTelefono( aux);                            
                    		
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos( etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 8: // NUMERO DE EXTENSION /
                    		if(size>=0 && size<=8){  
                    			solicitudVO.setNumExtension( aux);                            
                    		
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos( etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 9: // NUMERO DE FAX /
                    		if(size>=0 && size<=11){  
                    			solicitudVO.setNumFax( aux);                            
                    		
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos( etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 10: // TIPO DE DOMICILIO /
                    		if(size>=0 && size<=1){  
                    			solicitudVO.setTipoDomicilio( mapper.mapper( "TDom", aux, false));
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 11: // TIPOS DE ASENTAMIENTO /
                    		if(size>=0 && size<=1){	
                    			solicitudVO.setIndicadorDomicilio( mapper.mapper( "TAsent", aux, false));
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 12: // FECHA REPORTE DE DIRECCION /
                    		
                    		// solo se acepta en respuestas
                    		if(isRespuesta){
                    			if(size>=0 && size<=10){	
                    				fecha = Util.dConvierteFechaddmmyyyy( aux);
                    				solicitudVO.setFechaReporteDomicilio(fecha);
    
                    				if(superArrayVO.getError() == false)
                    					errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                    			}
                    			else {		                    
                    				errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
                    				superArrayVO.setError( true);
                    				cont1++;                            
                    			}
                    		}
                    		else {
                    			// In a request, tag 12 is reported as data that does not exist in
                    			// the query.
                    			errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont1);
                    			superArrayVO.setError(true);
                    			cont1++;
                    		}
                    		break;
                                        
                    } // End de Switch
                    
                 } // End de If para checar 'PA'
            	
                // Skips the tag (2), the length (2) and the data. A string that ends partway
                // through a segment makes the next substring throw.
                pos = pos+4+size;
                // Only an exact match with the length ends the loop normally.
                if(pos == direccion.length()) flag = false;
            }

            // Each missing-segment error is added only while there are fewer than 5 of them. These
            // checks are inside the try, so they are skipped when parsing throws.
            if( flagger[ 0] == false && flagCont < 5)
            {	        
                errorVO.setCampoRequerido( "PA", flagCont);
                flagCont ++;
                superArrayVO.setError( true);	        
            }

            if( flagger[ 1] == false && flagCont < 5)
            {	        
                errorVO.setCampoRequerido( "PA04", flagCont);
                flagCont ++;
                superArrayVO.setError( true);	        
            }

            if( flagger[ 2] == false && flagCont < 5)
            {	        
                errorVO.setCampoRequerido( "PA05", flagCont);
                flagCont ++;
                superArrayVO.setError( true);	        
            }

        }catch (Exception e) {
            logger.error(  new Date().toString()+"ConvertidorFormatos::desentramaDireccion::e::"+ e.toString() );
            // etiqueta and size still hold the last values parsed, so the message may name the
            // previous segment's tag.
            errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont1);
            superArrayVO.setError( true);
            cont1++;
            
            errorVO.setInfoErroneaCount(cont1);
            errorVO.setValorErroneoCount(cont2);
            errorVO.setCampoRequeridoCount(flagCont);       
        }
        
        // Set even when parsing failed or stopped early.
        solicitudVO.setDatosDireccion(true);
        
        // Writing the counters back lets the next parsing step continue from the next free
        // position.
        errorVO.setInfoErroneaCount(cont1);
        errorVO.setValorErroneoCount(cont2);
        errorVO.setCampoRequeridoCount(flagCont);
	    
		// Records that address index posicion has been processed.
		superArrayVO.setContadorDireccion(posicion+1);
	    superArrayVO.setSolicitudVO( solicitudVO, posicion);
	    
	    return superArrayVO;
    }

    
}
