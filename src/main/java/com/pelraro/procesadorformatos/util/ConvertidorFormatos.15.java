/*
 * Parses fixed-layout text segments into the value objects held by a SuperArrayVO, recording
 * problems in the shared errorVO. Each parser walks its string by cutting a label, a two-digit
 * length and that many characters, checks the length against a per-field limit, then either stores
 * the value or records a message at the current error index and flags the SuperArrayVO. The
 * starting index is read from errorVO and the advanced index is written back at the end, so
 * parsers called one after another keep numbering errors in sequence. errorVO must be assigned
 * before either parser runs, since both read it outside their try blocks.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {

	/**
	 * Shared error accumulator: its InfoErronea count is passed as the index to setInfoErronea,
	 * and its last-valid marker moves only while the SuperArrayVO carries no error.
	 */
	public ErrorVO errorVO;

	/**
	 * Used only in the catch blocks, where any parsing exception ends the segment.
	 */
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
  
	/**
	 *	Reads the IQ segment: each field is a two-digit label, a two-digit length and the value.
	 *	Stops once five errors have been counted or the whole string has been read.
	 **/
	private SuperArrayVO desentramaConsultaEfectuada(SuperArrayVO superArrayVO, String consulta, int posicion){
    	int pos = 0, etiqueta = 0, size = 0;
    	String aux;
    	boolean flag = true;
    	// The VO at posicion is filled in place and stored back at the same index before
    	// returning.
    	ConsultaEfectuadaVO consultaEfectuadaVO = superArrayVO.getConsultaEfectuadaVO(posicion);
    	
    	// Only cont is advanced and written back; the other two counts are just read so they share
    	// the five-error cap with errors recorded elsewhere.
    	int cont = errorVO.getInfoErroneaCount();
    	int contVal = errorVO.getValorErroneoCount();
    	int contFlag = errorVO.getCampoRequeridoCount();
    	
    	try{
        	// Example: with 2 InfoErronea, 1 ValorErroneo and 1 CampoRequerido already counted,
        	// one more length error here brings the sum to 5 and stops the loop.
        	while(flag && (cont+contVal+contFlag)<5){
        		// An empty consulta throws on this first substring and is reported through the
        		// catch with label 0 and size 0.
        		if(consulta.substring(pos, pos+2).compareTo("IQ")==0){
        			// For example, "IQ08" followed by eight characters gives size 8; those
        			// characters are parsed as a Date and pos moves to 12.
        			size = (new Integer(consulta.substring(pos+2, pos+4))).intValue();
        			// On a wrong length the value is skipped unread, because pos still advances by
        			// 4+size below.
        			if(size!=8){
        				errorVO.setInfoErronea("IQ"+colocaDos(size)+"Longitud de campo no valida",cont);
    					superArrayVO.setError(true);
    					cont++;
    				}else{
    					Date fecha = Util.dConvierteFechaddmmyyyy(consulta.substring(pos+4, pos+4+size));
            			consultaEfectuadaVO.setFechaRegistro(fecha);
    					// Once any error is flagged the last-valid marker stops moving, so it
    					// keeps the last field accepted before the first error.
    					if(!superArrayVO.getError())
    						errorVO.setUltInfvalida("IQ"+colocaDos(size));
    				}
        		}else{
        			// A non-numeric label or length throws NumberFormatException, and a value
        			// running past the end makes substring throw; either way the catch ends the
        			// loop.
        			etiqueta = (new Integer(consulta.substring(pos, pos+2))).intValue();
        			size = (new Integer(consulta.substring(pos+2, pos+4))).intValue();
        			// For example "0105ABCDE" gives label 1, size 5 and aux "ABCDE", and pos then
        			// advances by 9.
        			aux = consulta.substring(pos+4, pos+4+size);
                	// Every case accepts lengths from 0 up to its own limit; labels 1 to 8 store
                	// aux, while 0 and 9 only have their length checked and their value dropped.
                	switch(etiqueta){
                		case 0:
                    		if(size>=0 && size<=4){
                    			if(!superArrayVO.getError())
                            		errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
                    			errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                		case 1:
                    		if(size>=0 && size<=10){
                    			consultaEfectuadaVO.setClaveOtorgante(aux);
                    			if(!superArrayVO.getError())
                            		errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
                    			errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 2:
                    		if(size>=0 && size<=16){
                    			consultaEfectuadaVO.setNombreOtorgante(aux);
                    			if(!superArrayVO.getError())
                            		errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
                    			errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 3:
                    		if(size>=0 && size<=13){
                    			consultaEfectuadaVO.setNumTelOtorgante(aux);
                    			if(!superArrayVO.getError())
                            		errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
                    			errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 4:
                    		if(size>=0 && size<=2){
                    			consultaEfectuadaVO.setCveContrato(aux);
                    			if(!superArrayVO.getError())
                            		errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
                    			errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 5:
                    		if(size>=0 && size<=2){
                    			consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
                    			if(!superArrayVO.getError())
                                	errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
            					errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 6:
                    		if(size>=0 && size<=9){
                    			consultaEfectuadaVO.setImporteContrato(aux);
                    			if(!superArrayVO.getError())
                                	errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
            					errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 7:
                    		if(size>=0 && size<=1){
                    			consultaEfectuadaVO.setCveTipoResp(aux);
                    			if(!superArrayVO.getError())
                                	errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
            					errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	case 8:
                    		if(size>=0 && size<=1){
                    			consultaEfectuadaVO.setConsNuevo(aux);
                    			if(!superArrayVO.getError())
                                	errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
            					errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;		
                    	case 9:
                    		if(size>=0 && size<=25){
                    			if(!superArrayVO.getError())
                                	errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));
                    		}else{
            					errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida",cont);
            					superArrayVO.setError(true);
            					cont++;
                    		}
                    	break;
                    	// Unknown labels raise no error; their value is passed over using the
                    	// declared length.
                    	default:{
                    		
                    	}
                	}
        		}
            	// The loop ends only when pos lands exactly on the end; a length that overshoots
            	// makes the next substring throw instead.
            	pos += (4+size);
            	if(pos==consulta.length()){
            		flag = false;
            	}
        	}
    	}catch(Exception e){
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaConsultaEfectuada::e::"+e.toString());
    		// etiqueta and size keep whatever was last parsed, so if only the length failed to
    		// parse the message pairs the current label with the previous field's size.
    		errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido",cont);
			superArrayVO.setError(true);
			cont++;
    		errorVO.setInfoErroneaCount(cont);
    	}
		// Writing cont back lets the next parser continue numbering after the errors recorded
		// here.
		errorVO.setInfoErroneaCount(cont);
    	superArrayVO.setConsultaEfectuadaVO(consultaEfectuadaVO,posicion);
	   	return superArrayVO;
	}

	/**
	 *	Reads the CR segment: a CR04 header whose value is the length of the declaration
	 *	that follows the next label and length.
	 **/
	private SuperArrayVO desentramaDeclaracionesConsumidor(SuperArrayVO superArrayVO, String declaraciones){
    	String etiqueta = "", aux = "";
    	int pos = 0, size = 0, iEtiqueta = 0;
    	boolean flag = true;
    	// The declaration text goes into this ResumenVO, which is stored back on the SuperArrayVO
    	// at the end.
    	ResumenVO resumenVO = superArrayVO.getResumenVO();
    	
    	int cont = errorVO.getInfoErroneaCount();
    	errorVO.getValorErroneoCount();
    	errorVO.getCampoRequeridoCount();
    	
    	try{
    	// An empty input skips the loop entirely, storing nothing and recording no error.
    	while(declaraciones.length()>0){
    		// Any CR header, including a repeated one, is consumed here; its value becomes the
    		// expected declaration length for the next non-CR iteration.
    		if((declaraciones.substring(0,2)).compareTo("CR")==0){
        		etiqueta = declaraciones.substring(0,2);
        		String ssize = declaraciones.substring(2,4);
        		size = new Integer(ssize);
        		aux = declaraciones.substring(4,4+size);
        		// Example: "CR040012" gives size 4, aux "0012" and iEtiqueta 8, so the first eight
        		// characters are dropped.
        		iEtiqueta = etiqueta.length()+ssize.length()+aux.length();
    			// A wrong length is recorded but parsing continues with aux as read, so a
    			// non-numeric aux later throws into the catch when it is converted.
    			if(size!=4){
    				errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida",cont);
    				superArrayVO.setError(true);
					cont++;
    			}else{
    				if(!superArrayVO.getError())
        				errorVO.setUltInfvalida("CR"+colocaDos(size));
    			}
    			declaraciones = declaraciones.substring(iEtiqueta);
    			// pos only counts CR headers seen; it is not a character offset.
    			pos++;
    		}else{
            	// Text before any CR header is rejected and the rest of the input discarded.
            	if(pos>0){
            		etiqueta = declaraciones.substring(0, 2);
            		String ssize = declaraciones.substring(2, 4);
            		iEtiqueta = iEtiqueta+etiqueta.length()+ssize.length();
            		// The label and length of the declaration field are skipped without being
            		// checked; only the remaining text is measured.
            		declaraciones = declaraciones.substring(4);
            		// With aux "0012", the text left after those four characters must be exactly
            		// 12 long.
            		if(declaraciones.length()!=(new Integer(aux)).intValue()){
	    				errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida",cont);
	    				superArrayVO.setError(true);
            		}else{
            			// Even when the length matches, the declaration must be 1 to 2000
            			// characters long to be stored.
            			if(declaraciones.length()==0 || declaraciones.length()>2000){
            				errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida",cont);
            				superArrayVO.setError(true);
            			}else{
                        	resumenVO.setDeclaracion(declaraciones);
            				if(!superArrayVO.getError())
                    			errorVO.setUltInfvalida("CR"+colocaDos(size));
            			}
            		}
            		// The declaration consumes the rest of the string, so the loop always ends
            		// after it, whether it was accepted or rejected.
            		declaraciones = "";
            	}else{
            		declaraciones = "";
    				errorVO.setInfoErronea("CR"+colocaDos(size)+"Dato no valido",cont);
    				superArrayVO.setError(true);
            	}
    		}
        }
    	}catch(Exception e){
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaDeclaracionesConsumidor::e::"+e.toString());
			// the label may be "CR" or empty, which is not a number
			String etiquetaError = etiqueta.matches("\\d+") ? colocaDos(new Integer(etiqueta).intValue()) : "";
    		errorVO.setInfoErronea("CR"+etiquetaError+colocaDos(size)+"Dato no valido",cont);
			superArrayVO.setError(true);
			cont++;
    		errorVO.setInfoErroneaCount(cont);
    	}
		errorVO.setInfoErroneaCount(cont);
    	// The ResumenVO is stored back even when errors were recorded, so it holds a declaration
    	// only if one passed both length checks.
    	superArrayVO.setResumenVO(resumenVO);
	   	return superArrayVO;
	}

}
