/*
 * Parses the employment segment of a tagged, length-prefixed request string into the SolicitudVO
 * stored at a given position of a SuperArrayVO. Each field is read as a two-character tag, a
 * two-digit length and that many characters. The literal tag "PE" carries the company name and
 * numeric tags 00–19 carry the other fields. Problems are written into the shared errorVO under
 * three counters whose combined total caps parsing at five errors. errorVO and mapper must be
 * assigned before desentramaEmpleo runs, since both are used without null checks.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

/**
 * Holds the employment-segment parser together with the collaborators it needs: a Mapeador for
 * code translation and an ErrorVO that accumulates errors across calls.
 */
public class ConvertidorFormatos {

	/**
	 * Translates raw codes for state ("Edo"), currency ("Nac") and salary base ("FPago") before
	 * they are stored in the SolicitudVO.
	 */
	private Mapeador mapper;
	/**
	 * Shared error accumulator; its counters are read at the start of each parse and written back
	 * at the end, so errors from earlier segments count toward the same limit.
	 */
	public ErrorVO errorVO;
	private static Logger logger = Logger.getLogger(
	"formatos.ConvertidorFormatos.class");
	
	
	/**************************************************************************************
	 * <p>
	 * Desentramar Empleo
	 * </p>
	 * @param SuperArrayVO superArrayVO
	 * @param String empleo
	 * @param int posicion
	 * @param boolean isRespuesta
	 * @return SuperArrayVO superArrayVO
	 **************************************************************************************/
    
    private SuperArrayVO desentramaEmpleo(SuperArrayVO superArrayVO,String empleo, int posicion, boolean isRespuesta)
    {
    	// pos, etiqueta and size are declared outside the try so the catch block can name the tag
    	// and length being read when the failure happened.
    	int pos = 0;
    	int etiqueta = 0;
    	int size = 0;
    	boolean flag = true;
    	SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(posicion);
    	// The three counters start from the values already in errorVO, so if earlier segments left
    	// four errors, this segment stops after its first new error.
    	int cont1 = errorVO.getInfoErroneaCount();
    	int cont2 = errorVO.getValorErroneoCount();
    	int flagCont = errorVO.getCampoRequeridoCount();
    	// Tracks which fields appeared: index 0 is the "PE" name tag and index n+1 is numeric tag
    	// n, so flagger[13] is tag 12, the currency.
    	boolean[] flagger = new boolean[20];
    	for (int i=0;i<20;i++)
    		flagger[i] = false;
    	flagger[2]=true;
    	// Becomes true only when a company name other than "NO PROPORCIONADO" is received; it
    	// feeds the required-field check after the loop.
    	boolean noProp = false; 
    	// Set only by tag 05 (state), so a non-null value means a state was read earlier; tag 06
    	// (postal code) depends on that.
    	String aux2= null, aux;
    	try
    	{
    		// Each pass consumes one field; the loop ends when the cursor lands exactly on the end
    		// of the string or when the three error counts total five.
    		while(flag && cont1 + cont2 + flagCont < 5)
    		{
	    		// The company name uses the literal tag "PE" instead of a number, so it is tested
	    		// before the numeric parse, which would throw on letters.
	    		if (empleo.substring(pos,pos+2).compareTo("PE") == 0)
	    		{
	    			// The length is always two digits right after the tag; for input "PE04ACME"
	    			// size is 4 and the name is "ACME".
	    			size = new Integer(empleo.substring(pos+2,pos+4));
	    			flagger[0] = true;
	    			// An out-of-range length still advances pos by 4+size below, so parsing
	    			// continues past the bad field unless the substring runs past the end and
	    			// throws.
	    			if (size>=0 && size<=40){
	    				aux = empleo.substring(pos+4,pos+4+size);
	    				solicitudVO.setNombreEmpresa(aux);
		    			// The last valid field is recorded only while no error has been flagged,
		    			// so it marks the last good field before the first failure.
		    			if (!superArrayVO.getError())
							errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(size) ).toString());
	    				if (aux.compareTo("NO PROPORCIONADO") != 0)
	    					noProp = true;
	    			}
	    			else {
	    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(size)).append( "Longitud de campo no valida").toString(),cont1);
	    				superArrayVO.setError(true);
	    				cont1++;
	    			}
	    		}
	    		else
	    		{
	    			// A tag that is not two digits throws here and is handled by the catch block,
	    			// which ends parsing of the rest of the segment.
	    			etiqueta = new Integer (empleo.substring(pos,pos+2));
	    			size = new Integer(empleo.substring(pos+2,pos+4));
		    		aux = empleo.substring(pos+4,pos+4+size);
		    		// Normalization applies to every numbered tag's value, but not to the "PE"
		    		// company name.
		    		aux = Util.sNormalizaTextoNFC(aux, 1);
	    			switch(etiqueta)
		    		{
		    		// Each case marks its flagger slot first, then checks the length against that
		    		// field's maximum; a valid value is stored, and an invalid length adds an
		    		// info-error and sets the array's error flag.
		    		case 0:	// Direccion primera Linea Maximo 40
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=40)
		    			{
		    				String direccion = "";
		    				if(aux != null){
		    					direccion = aux.toUpperCase();
		    					aux = direccion;
		    				}
		    				solicitudVO.setDireccionEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 1:	// Direccion segunda Linea Maximo 40
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=40)
		    			{
		    				String direccionEmpl = "";
		    				if(aux != null){
		    					direccionEmpl = aux.toUpperCase();
		    					aux = direccionEmpl;
		    				}
		    				// The second address line is appended with a space to whatever the
		    				// first line stored, so tag 00 is expected before tag 01.
		    				solicitudVO.setDireccionEmp(solicitudVO.getDireccionEmp() + " " + aux );				
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else {
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 2:	 //Colonia Maximo 40
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=40)
		    			{
		    				String colonia = "";
		    				if(aux != null){
		    					colonia = aux.toUpperCase();
		    					aux = colonia;
		    				}
		    				solicitudVO.setColoniaEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size)).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 3:	// Delegacion o Municipio Maximo 40
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=40)
		    			{
		    				String delegacionMuni = "";
		    				if(aux != null){
		    					delegacionMuni = aux.toUpperCase();
		    					aux = delegacionMuni;
		    				}
		    				solicitudVO.setDelegMunicEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size)).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 4:	// Ciudad o Poblacion Maximo 40
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=40)
		    			{
		    				String ciudad = "";
		    				if(aux != null){
			    				ciudad = aux.toUpperCase();
			    				aux = ciudad;
		    				}
		    				solicitudVO.setCiudadEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else
		    			{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 5:	// Estado 4 posiciones de Max.
			    		flagger[etiqueta+1] = true;
			    		if (size>=0 && size<=4){
			    			String estado = "";
			    			if(aux != null){
				    			estado = aux.toUpperCase();
				    			// "CDMX" is rewritten to "DF" before the code goes through the
				    			// "Edo" mapping, so both spellings map the same way.
				    			if(estado.equals("CDMX")){
				    				estado = "DF";
				    			}
				    			aux = estado;
			    			}
			    			solicitudVO.setEstadoEmp(mapper.mapper("Edo", aux, false));
		    				// Keeps tag, length and raw state text for use in the postal-code
		    				// error message.
		    				aux2 = new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( aux ).toString();
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
			    		}
			    		else{
			    			errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
			    		break;
		    		case 6: //Codigo Postal 5 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=5)
		    			{
		    				// The postal code is checked and stored only when a state tag came
		    				// earlier in the segment; otherwise the value is not stored and no
		    				// error is raised.
		    				if (aux2 != null)
		    				{
		    					//Vemos si el Codigo Postal pertenece al Estado, si no se marca error
		    					if (!analizeCodigoPostal(aux, solicitudVO.getEstadoEmp()))
		    					{
		    						errorVO.setValorErroneo(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "El codigo postal no pertenece al Estado ").append( aux2 ).toString(),cont2);
		    						superArrayVO.setError(true);
		    						cont2++;
		    					}
		    					else
		    					{
		    						solicitudVO.setCodigoEmp(aux);
				    				if (!superArrayVO.getError())
				    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    					}
		    				}
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    				
		    			break;
		    		case 7:	// Numero de Telefono 11 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=11)
		    			{

		    				solicitudVO.setNumTelefonoEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 8:	// Numero de Extension 8 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=8)
		    			{
		    				solicitudVO.setNumExtensionEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 9:	// Numero Fax 11 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=11)
		    			{
		    				solicitudVO.setNumFaxEmp(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    		break;
		    		case 10:	// Puesto que ocupa 30 posiciones Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=30)
		    			{
		    				solicitudVO.setPuesto(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 11:	// Fecha de Alta 8 posiciones con formato ddmmyyyy.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=8)
		    			{
		    				// Dates arrive as ddmmyyyy text and are converted by Util before
		    				// storage; the length check allows up to 8 characters and does not
		    				// check the format.
		    				Date fecha = Util.dConvierteFechaddmmyyyy(aux);
		    				solicitudVO.setFechaContratacion(fecha);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 12:	// Clave de Unidad Monetaria  2 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=2)
		    			{
		    				// The currency code goes through the "Nac" mapping; its presence later
		    				// requires tags 13 and 14.
		    				solicitudVO.setCveUnidadMonetaria(mapper.mapper("Nac",aux, false));
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 13:	// Sueldo Mensual  9 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=9)
		    			{
		    				// A non-numeric or empty salary makes the Integer constructor throw
		    				// NumberFormatException, which the catch block records as a single
		    				// "Dato no valido" error.
		    				solicitudVO.setSueldo((new Integer(aux)).intValue() );
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 14:	// Clave Salario Base  1 posicion de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=1){
		    				solicitudVO.setCveSalarioBase(mapper.mapper("FPago", aux, false));
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 15:	// Clave Otorgada por la Empresa 15 posiciones de Max.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=15)
		    			{
		    				solicitudVO.setCveEmpleado(aux);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 16:	// Fecha ultima dia trabajado 8 posiciones con formato ddmmyyyy.
		    			flagger[etiqueta+1] = true;
		    			if (size>=0 && size<=8)
		    			{
		    				Date fecha = Util.dConvierteFechaddmmyyyy(aux);
		    				solicitudVO.setFechaUltDia(fecha);
		    				if (!superArrayVO.getError())
		    					errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
		    			}
		    			else{
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
					break;
		    		case 17:	// Fecha de Registro 8 posiciones con formato ddmmyyyy.
		    			// Tags 17 to 19 are accepted only when isRespuesta is true; in a request
		    			// they count as info errors with the message "Dato no existente en la
		    			// consulta".
		    			if(isRespuesta)
		    			{
			    			// Unlike the earlier date tags, this one requires exactly 8
			    			// characters, and the last valid field is recorded whether or not an
			    			// error was already flagged.
			    			if (size==8)
			    			{
			    				Date fecha = Util.dConvierteFechaddmmyyyy(aux);
			    				solicitudVO.setFechaRegistroEmp(fecha);
			    				errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
			    			}
			    			else{
			    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
			    				superArrayVO.setError(true);
			    				cont1++;
			    			}
		    			}
		    			else {
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Dato no existente en la consulta").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		case 18:	// Fecha de Ultima Verificacion 8 posiciones con formato ddmmyyyy.
						flagger[etiqueta+1] = true;
						if (isRespuesta)
						{
							if (size==8)
							{
								Date fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaVerifEmp(fecha);
								errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
							}
							else{
								errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Longitud de campo no valida").toString(), cont1);
								superArrayVO.setError(true);
								cont1++;
							}
						}
						else {
							errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Dato no existente en la consulta").toString(),cont1);
							superArrayVO.setError(true);
							cont1++;
						}
		    			break;
		    		case 19:	// Modo de Verificacion  1 posicion de Max.
		    			// Modo de verificacion is stored only when its length is exactly 1.
		    			if (isRespuesta)
		    			{
			    			if (size==1)
			    			{
			    				solicitudVO.setModoVerificacion(aux);
			    				errorVO.setUltInfvalida(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).toString());
			    			}
		    			}
		    			else {
		    				errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Dato no existente en la consulta").toString(),cont1);
		    				superArrayVO.setError(true);
		    				cont1++;
		    			}
		    			break;
		    		}
	    		}
	    		// Moves the cursor past the tag, length and value; in "PE04ACME0003ABC" pos goes 0
	    		// to 8 to 15, which equals the length and stops the loop.
	    		pos = pos+4+size;
	    		if (pos == empleo.length())
	    			flag=false;
    		}
    		// Required-field rules run after the loop, once every tag has been seen: a currency
    		// requires a salary and a salary base key.
    		if (flagger[13])
    		{
    			//Si se envio la unidad monetaria debe estar el sueldo
    			if (!flagger[14] && flagCont < 5)
    			{
    				errorVO.setCampoRequerido("PE13", flagCont);
    				flagCont++;	
    				superArrayVO.setError(true);
    			}
    			//Si se envio la unidad monetaria debe estar la clave de salario base
    			if (!flagger[15] && flagCont < 5)
    			{
    				errorVO.setCampoRequerido("PE14", flagCont);
    				flagCont++;
    				superArrayVO.setError(true);
    			}
    		}
    		else if(flagger[8])
    		{
    				if(!noProp){
	    				errorVO.setCampoRequerido("PE",flagCont);
	    				flagCont++;
	    				superArrayVO.setError(true);
    				}
    		}
										
    	}
		catch(Exception e1)
		{
			// Any runtime failure while parsing (bad digits, a substring past the end, a failed
			// number parse) ends the segment with one extra "Dato no valido" info error naming the
			// tag and length being read.
			e1.printStackTrace();
			logger.error(new StringBuilder( new Date().toString() ).append( "ConvertidorFormatos::desentramaEmpleo::e::" ).append( e1.toString() ).toString());
			errorVO.setInfoErronea(new StringBuilder( "PE" ).append( colocaDos(etiqueta) ).append( colocaDos(size) ).append( "Dato no valido" ).toString(), cont1);
    		superArrayVO.setError(true);
    		cont1++;
    		errorVO.setInfoErroneaCount(cont1);
    		errorVO.setValorErroneoCount(cont2);
    		errorVO.setCampoRequeridoCount(flagCont);
		}
		// Runs after both normal and failed parsing, so the SolicitudVO is always marked as having
		// employment data and the counters are always written back.
		solicitudVO.setDatosEmpleo(true);
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(flagCont);
		// Records how many employment entries have been processed as position + 1, then stores the
		// updated SolicitudVO back at the same position.
		superArrayVO.setContadorEmpleo(posicion + 1);
		superArrayVO.setSolicitudVO(solicitudVO,posicion);
    	return superArrayVO;
    }
    
}
